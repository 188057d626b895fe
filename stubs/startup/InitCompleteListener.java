// Stand-in for Google's consent SDK: the listener of a failed consent update or a dismissed form.
package startup;

import consent.FormError;

public interface InitCompleteListener {
    void onInitComplete(FormError error);
}
