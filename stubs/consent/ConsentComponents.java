// Stand-in for Google's consent SDK: its components, one set per application.
package consent;

import android.content.Context;

public final class ConsentComponents {
    public static ConsentComponents instance;
    public final LazyProvider consentInfoProvider;
    public final LazyProvider formManagerProvider;

    public ConsentComponents(Context context) {
        ConsentInfo consentInfo = new ConsentInfo(context);
        FormManager formManager = new FormManager();
        consentInfoProvider = () -> consentInfo;
        formManagerProvider = () -> formManager;
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents(context.getApplicationContext());
        }
        return instance;
    }
}
