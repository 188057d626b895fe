// Stand-in for Google's consent SDK: loads the pending consent form; no form can be built here.
package consent;

import app.interstitial.AdLoader;

public final class FormLoader {
    public interface LoadListener {
        void onFormLoaded(FormSpec form);
    }

    public interface ErrorListener {
        void onFormError(FormError error);
    }

    public void load(LoadListener onLoaded, ErrorListener onError) {
        AdLoader.later(() -> onError.onFormError(new ConsentError("No available form can be built.", 3).toFormError()));
    }
}
