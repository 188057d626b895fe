/*
 * Click handler for a reward-ad prompt dialog in the themes activity. Mode 0 only dismisses the
 * prompt. Any other mode first shows a non-cancelable progress dialog and stores it on the
 * activity. With a network available, it then starts a rewarded ad load unless the activity
 * already holds one; without a network, it posts an ActionRunnable with code 25 to the UI thread.
 * In every path the prompt is dismissed last.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import app.tasks.ActionRunnable;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;
import com.google.android.gms.internal.ads.RewardedAd;

public final class AdRewardClickListener implements View.OnClickListener {
    public final ThemesProjectClass activity;
    public final Dialog dialog;
    /**
     * 0 selects dismiss-only; any other value selects the show-ad path.
     */
    public final int mode;

    public AdRewardClickListener(ThemesProjectClass themesProjectClass, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = themesProjectClass;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                ThemesProjectClass themesProjectClass = this.activity;
                // The progress dialog is kept in the activity's field rather than in a local, so
                // it outlives this click handler.
                themesProjectClass.progressDialog = ProgressDialog.show(themesProjectClass, "", "Showing Ads...", true);
                themesProjectClass.progressDialog.setCancelable(false);
                themesProjectClass.progressDialog.setCanceledOnTouchOutside(true);
                themesProjectClass.progressDialog.show();
                if (MainApplicationProjectClass.isNetworkAvailable(themesProjectClass.getApplicationContext())) {
                    // A new ad is requested only when rewardedAd is null. The prompt is dismissed in
                    // either case.
                    if (themesProjectClass.rewardedAd == null) {
                        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                        AdLoadWrapper adLoadWrapper = new AdLoadWrapper(adRequestBuilder);
                        // The load reports to a RewardAdLoadCallback in mode 1 that holds the same
                        // activity.
                        RewardedAd.load(themesProjectClass, themesProjectClass.getResources().getString(R.string.reward_videoads), adLoadWrapper, new RewardAdLoadCallback(themesProjectClass, 1));
                    }
                    dialog.dismiss();
                    return;
                }
                // Without a network no load is attempted; the runnable is built with code 25 and
                // this listener.
                themesProjectClass.runOnUiThread(new ActionRunnable(25, this));
                dialog.dismiss();
                return;
        }
    }
}
