// Stand-in for Google's consent SDK: the consent information. No consent server exists here: an
// update answers, later on the main looper, that consent is not required (status 1).
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.interstitial.AdLoader;
import consentparams.RequestParameters;
import startup.InitCompleteListener;

public final class ConsentInfo {
    public static final int NOT_REQUIRED = 1;
    public final Object lock = new Object();
    public boolean ready;
    public final Storage storage;

    public interface UpdateListener {
        void onConsentInfoUpdateSuccess();
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public ConsentInfo(Context context) {
        storage = new Storage(context.getSharedPreferences("consent_info", 0));
    }

    public void requestUpdate(Activity activity, RequestParameters parameters, UpdateListener onSuccess,
            InitCompleteListener onFailure) {
        // Activity and parameters are ignored and onFailure never runs; the consent SDK queries
        // its server and can fail.
        AdLoader.later(() -> {
            storage.preferences.edit().putInt("consent_status", NOT_REQUIRED).commit();
            synchronized (lock) {
                ready = true;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
