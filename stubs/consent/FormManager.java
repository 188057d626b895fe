// Stand-in for Google's consent SDK: holds the consent form to show, if any; none is pending here.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<FormSpec> pendingForm = new AtomicReference<>();
    public final LazyProvider formRequestProvider = () -> new FormRequest(null, 0, null);
}
