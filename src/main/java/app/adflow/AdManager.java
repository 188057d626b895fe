/*
 * Pairs a screen change with an ad. A caller stores a DeferredAction in the static pendingAction
 * and then calls showInterstitial. That call runs the action at once and afterwards, only when a
 * network is connected, starts loading an interstitial whose outcome goes to an
 * InterstitialLoadCallback.
 */
package app.adflow;

import android.app.Activity;
import android.app.ProgressDialog;

import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import app.actions.DeferredAction;
import app.interstitial.AdLoader;
import app.listeners.InterstitialLoadCallback;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;

/**
 * Interstitial step between screens. Screens store their navigation in pendingAction and call
 * showInterstitial, which runs it and then tries an interstitial when ads can be shown.
 */
public final class AdManager {
    public static DeferredAction pendingAction;
    public static ProgressDialog progressDialog;
    public static AdLoader interstitialAd;

    public static void showInterstitial(Activity activity) {
        // Taken out first, so a navigation runs once even if the ad callbacks come back here.
        DeferredAction action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.launchSettings();
        }
        // Offline, the navigation has still run; only the ad request is skipped.
        if (MainApplicationProjectClass.canShowAds(activity)) {
            AdLoader.load(activity, activity.getString(R.string.ads_interstial), new AdLoadWrapper(new AdRequestBuilder()), new InterstitialLoadCallback(activity, 0));
        }
    }
}
