// Stand-in for Google's Mobile Ads SDK: an interstitial ad. No ad server exists here, so every load
// reports "no fill", later on the main looper; a shown ad closes at once.
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.AdLoadWrapper;

public final class AdLoader {
    public FullScreenCallback fullScreenCallback;
    public boolean disposed;

    public static void load(Context context, String adUnitId, AdLoadWrapper request, AdLoadCallback callback) {
        later(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    public void show(Activity activity) {
        // The activity is ignored and onAdFailedToShow never fires; the Mobile Ads SDK opens its
        // own ad activity.
        later(() -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdShown();
                fullScreenCallback.onAdDismissed();
            }
        });
    }

    // Callbacks never run inside the call that caused them.
    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void dispose() {
        disposed = true;
        fullScreenCallback = null;
    }
}
