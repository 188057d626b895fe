/*
 * Receives the result of a rewarded-ad load for BackListProjectClass or ThemesProjectClass and
 * works through that activity's public fields. On success, onLoaded casts the result to RewardedAd
 * and handleLoadedAd stores it in rewardedAd, closes a visible progress dialog, then shows the ad
 * with a ProxyAdapter (code 12 or 14) bound to the activity. On failure the cached ad is cleared
 * and the progress dialog is closed; only kind 0 also shows a Toast.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.compat.ProxyAdapter;
import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;
import com.google.android.gms.internal.ads.RewardedAd;

// Receives the rewarded ad load result for BackListProjectClass (kind 0) or ThemesProjectClass and shows the ad.
public final class RewardAdLoadCallback extends app.interstitial.AdLoadCallback {
    /**
     * 0 selects BackListProjectClass and every other value selects ThemesProjectClass. activity
     * must be an instance of that class, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final Activity activity;

    public RewardAdLoadCallback(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The ad is stored on the activity before it is shown, so BackListClickListener finds
     * rewardedAd non-null and skips another load. A null loadedAd only logs a message.
     */
    public final void handleLoadedAd(RewardedAd loadedAd) {
        switch (this.kind) {
            case 0:
                BackListProjectClass backListProjectClass = (BackListProjectClass) activity;
                backListProjectClass.rewardedAd = loadedAd;
                // The progress dialog is closed, if it exists and is showing, before the ad is
                // shown.
                Dialog dialog = backListProjectClass.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    backListProjectClass.progressDialog.dismiss();
                }
                RewardedAd backListAd = backListProjectClass.rewardedAd;
                if (backListAd == null) {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    return;
                } else {
                    // ProxyAdapter code 12, with this activity as its target, is passed as the
                    // callback for showing the ad.
                    backListAd.show(backListProjectClass, new ProxyAdapter(12, backListProjectClass));
                    return;
                }
            default:
                ThemesProjectClass themesProjectClass = (ThemesProjectClass) activity;
                themesProjectClass.rewardedAd = loadedAd;
                Dialog dialog2 = themesProjectClass.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    themesProjectClass.progressDialog.dismiss();
                }
                RewardedAd themesAd = themesProjectClass.rewardedAd;
                if (themesAd == null) {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    return;
                } else {
                    themesAd.show(themesProjectClass, new ProxyAdapter(14, themesProjectClass));
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(ads.AdLoadError adError) {
        switch (this.kind) {
            case 0:
                BackListProjectClass backListProjectClass = (BackListProjectClass) activity;
                // Clearing rewardedAd makes the next reward click in BackListClickListener start a
                // fresh load.
                backListProjectClass.rewardedAd = null;
                Toast.makeText(backListProjectClass, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                Dialog dialog = backListProjectClass.progressDialog;
                // Returns early when there is no visible progress dialog to close.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                backListProjectClass.progressDialog.dismiss();
                return;
            default:
                ThemesProjectClass themesProjectClass = (ThemesProjectClass) activity;
                themesProjectClass.rewardedAd = null;
                Dialog dialog2 = themesProjectClass.progressDialog;
                if (dialog2 == null || !dialog2.isShowing()) {
                    return;
                }
                themesProjectClass.progressDialog.dismiss();
                return;
        }
    }

    /**
     * Both kinds pass the same cast object on; obj must be a RewardedAd, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                handleLoadedAd((RewardedAd) obj);
                return;
            default:
                handleLoadedAd((RewardedAd) obj);
                return;
        }
    }
}
