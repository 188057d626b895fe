/*
 * Handles the result of an interstitial ad load started from the splash activity. On success it
 * shows the ad and attaches a show callback. On failure it retries once and then moves on. The
 * mode field records the step: mode 0 is the first try, and its failure starts a new load whose
 * callback is in mode 1. A failure in any other mode calls the activity's navigateNext. onLoaded
 * only casts its result to AdLoader and passes it to onInterstitialReady.
 */
package app.listeners;

import android.util.Log;

import ads.AdLoadError;
import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import app.interstitial.AdLoadCallback;
import app.interstitial.AdLoader;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;

public final class AdLoadCallbackImpl extends AdLoadCallback {
    public final SpalshScreenProjectClass activity;
    /**
     * 0 marks the first load attempt; any other value marks the single retry.
     */
    public final int mode;

    public AdLoadCallbackImpl(SpalshScreenProjectClass spalshScreenProjectClass, int mode) {
        this.mode = mode;
        this.activity = spalshScreenProjectClass;
    }

    public final void onInterstitialReady(AdLoader adLoader) {
        SpalshScreenProjectClass spalshScreenProjectClass = this.activity;
        switch (this.mode) {
            case 0:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (adLoader != null) {
                    adLoader.show(spalshScreenProjectClass);
                }
                // The two branches differ only here: the show callback gets code 2 after a
                // first-attempt load and code 3 after a retry. It is attached after show has been
                // called.
                adLoader.setFullScreenCallback(new InterstitialShowCallback(this, 2));
                return;
            default:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (adLoader != null) {
                    adLoader.show(spalshScreenProjectClass);
                }
                adLoader.setFullScreenCallback(new InterstitialShowCallback(this, 3));
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        SpalshScreenProjectClass spalshScreenProjectClass = this.activity;
        switch (this.mode) {
            case 0:
                Log.i("interstitialAd==>", adError.message);
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                AdLoadWrapper adLoadWrapper = new AdLoadWrapper(adRequestBuilder);
                // The retry uses a fresh request. Passing mode 1 makes a second failure fall
                // through to navigateNext instead of loading again.
                AdLoader.load(spalshScreenProjectClass, spalshScreenProjectClass.getString(R.string.ads_interstial), adLoadWrapper, new AdLoadCallbackImpl(spalshScreenProjectClass, 1));
                return;
            default:
                Log.i("interstitialAd==>", adError.message);
                spalshScreenProjectClass.navigateNext();
                return;
        }
    }

    @Override
    public final void onLoaded(Object loaded) {
        // Both cases do the same thing. The cast assumes the loaded object is an AdLoader;
        // anything else throws ClassCastException.
        switch (this.mode) {
            case 0:
                onInterstitialReady((AdLoader) loaded);
                return;
            default:
                onInterstitialReady((AdLoader) loaded);
                return;
        }
    }
}
