// Stand-in for Google's consent SDK: a consent form; shown, it closes at once with no error.
package consent;

import android.app.Activity;

import app.interstitial.AdLoader;

public final class FormSpec {
    public void show(Activity activity, FormLoader.ErrorListener onDismissed) {
        AdLoader.later(() -> onDismissed.onFormError(null));
    }
}
