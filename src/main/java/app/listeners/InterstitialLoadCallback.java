/*
 * Receives the results of an interstitial load and chains one retry. Code 0 marks a first attempt,
 * and its failure starts a new AdLoader.load with a code 1 callback. A code 1 failure only tidies
 * the shared AdManager progress dialog and ad. On success, handleAdLoaded dismisses the progress
 * dialog, shows the ad and attaches an InterstitialShowCallback carrying the same code, so show
 * failures follow the same first-or-retry path.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import ads.AdLoadError;
import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import app.adflow.AdManager;
import app.interstitial.AdLoadCallback;
import app.interstitial.AdLoader;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final int action;
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        switch (action) {
            case 0:
                Log.i("interstitialAd==>", adError.message);
                // Retry loading the ad
                AdRequestBuilder builder = new AdRequestBuilder();
                AdLoadWrapper wrapper = new AdLoadWrapper(builder);
                // The retry uses code 1, so a second failure ends in the cleanup branch instead of
                // looping.
                AdLoader.load(activity, activity.getString(R.string.ads_interstial), wrapper, new InterstitialLoadCallback(activity, 1));
                break;
            default:
                Log.i("interstitialAd==>", adError.message);
                if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }

                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.dispose();
                    // Nulling the static after dispose lets later checks see that there is no ad.
                    AdManager.interstitialAd = null;
                }
                break;
        }
    }

    @Override
    public void onLoaded(Object ad) {
        switch (action) {
            case 0:
                // Both branches cast to AdLoader, so any other object throws ClassCastException.
                handleAdLoaded((AdLoader) ad);
                break;

            default:
                handleAdLoaded((AdLoader) ad);
                break;
        }
    }


    public final void handleAdLoaded(AdLoader ad) {
        switch (action) {
            case 0:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (ad != null) {
                    if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                        AdManager.progressDialog.dismiss();
                    }
                    // The dialog is dismissed before show so it does not cover the ad.
                    ad.show(activity);
                }
                // Set the full-screen callback
                ad.setFullScreenCallback(new InterstitialShowCallback(this, 0));
                break;
            default:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (ad != null) {
                    if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                        AdManager.progressDialog.dismiss();
                    }
                    ad.show(activity);
                }
                // Set the full-screen callback
                ad.setFullScreenCallback(new InterstitialShowCallback(this, 1));
                break;
        }
    }
}
