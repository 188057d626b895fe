/*
 * Reacts to an interstitial being shown, failing to show or being dismissed, choosing behaviour by
 * the code and callback type it was built with. Codes 0 and 1 serve the flow started by
 * InterstitialLoadCallback. A failed show at code 0 reloads once with a code 1 load callback,
 * while code 1 failures and any code 0 or 1 dismissal clear AdManager's shared progress dialog and
 * ad. Codes 2 and up serve the splash flow: a failed show at code 2 reloads with an
 * AdLoadCallbackImpl at code 1, while a dismissal, or a failed show at a higher code, calls
 * navigateNext on the splash activity.
 */
package app.listeners;

import android.util.Log;

import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;
import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import app.adflow.AdManager;
import app.interstitial.AdLoadCallback;
import app.interstitial.AdLoader;
import app.interstitial.FullScreenCallback;

// Full-screen callback for interstitial ads
public final class InterstitialShowCallback extends FullScreenCallback {
    /**
     * Codes 0 and 1 expect an InterstitialLoadCallback. Code 2 and any other code expect an
     * AdLoadCallbackImpl. A mismatched callback makes the casts below throw ClassCastException.
     */
    public final int action;
    /**
     * Source of the activity for reloads and navigation, read only through the casts in the switch
     * branches.
     */
    public final AdLoadCallback callback;

    public InterstitialShowCallback(AdLoadCallback callback, int action) {
        this.action = action;
        this.callback = callback;

    }

    @Override
    public void onAdFailedToShow() {
        switch (action) {
            case 0:
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) callback;
                Log.d("interstitialAd==>", "The ad failed to show.");
                // Reload the ad
                AdRequestBuilder builder = new AdRequestBuilder();
                AdLoadWrapper wrapper = new AdLoadWrapper(builder);
                // Reuses the original callback's activity and ad unit string. The new load
                // callback has code 1, so a second failure cleans up rather than reloading again.
                AdLoader.load(loadCallback.activity, loadCallback.activity.getString(R.string.ads_interstial), wrapper, new InterstitialLoadCallback(loadCallback.activity, 1));
                break;

            case 1:
                Log.d("interstitialAd==>", "The ad failed to show.");
                if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }

                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.dispose();
                    // Clearing the static reference after dispose makes the null check above see
                    // no ad next time.
                    AdManager.interstitialAd = null;
                }
                break;

            case 2:
                AdLoadCallbackImpl firstLoadCallback = (AdLoadCallbackImpl) callback;
                Log.d("interstitialAd==>", "The ad failed to show.");
                SpalshScreenProjectClass splashActivity = firstLoadCallback.activity;
                // Reload the ad
                AdRequestBuilder splashBuilder = new AdRequestBuilder();
                AdLoadWrapper splashWrapper = new AdLoadWrapper(splashBuilder);
                // The splash reload hands the splash activity straight to a new AdLoadCallbackImpl
                // with code 1.
                AdLoader.load(splashActivity, splashActivity.getString(R.string.ads_interstial), splashWrapper, new AdLoadCallbackImpl(splashActivity, 1));
                break;

            default:
                AdLoadCallbackImpl retryLoadCallback = (AdLoadCallbackImpl) callback;
                Log.d("interstitialAd==>", "The ad failed to show.");
                // Above code 2 a failed show does not retry, so the splash screen moves on and
                // startup continues without an ad.
                retryLoadCallback.activity.navigateNext();
                break;
        }
    }

    @Override
    public void onAdShown() {
        // Each code only logs, so no state changes when an ad appears.
        switch (action) {
            case 0:
                Log.d("interstitialAd==>", "The ad was shown.");
                break;

            case 1:
                Log.d("interstitialAd==>", "The ad was shown.");
                break;

            case 2:
                Log.d("interstitialAd==>", "The ad was shown.");
                break;

            default:
                Log.d("interstitialAd==>", "The ad was shown.");
                break;
        }
    }

    @Override
    public void onAdDismissed() {
        // No dismissal reloads: codes 0 and 1 release the shared dialog and ad, and the splash
        // codes move on.
        switch (action) {
            case 0:
                Log.d("interstitialAd==>", "The ad was dismissed.");
                if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.dispose();
                    AdManager.interstitialAd = null;
                }
                break;

            case 1:
                Log.d("interstitialAd==>", "The ad was dismissed.");
                if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }

                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.dispose();
                    AdManager.interstitialAd = null;
                }
                break;

            case 2:
                AdLoadCallbackImpl firstLoadCallback = (AdLoadCallbackImpl) callback;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                // Navigation waits until the user closes the ad, so the next screen is not shown
                // underneath it.
                firstLoadCallback.activity.navigateNext();

                break;

            default:
                AdLoadCallbackImpl retryLoadCallback = (AdLoadCallbackImpl) callback;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                retryLoadCallback.activity.navigateNext();
                break;
        }
    }
}
