/*
 * Handles button clicks in dialogs shown by BackListProjectClass, with the action picked by the
 * kind fixed at construction. Kinds 0 and 2 only close the dialog. Kind 1 closes it and opens the
 * system app-details settings page for this package. Any other kind shows a progress dialog and,
 * when the network is up and no rewarded ad is cached, starts a rewarded-ad load. That load's
 * RewardAdLoadCallback (kind 0) later closes the progress dialog and shows the ad, reaching the
 * activity through its public progressDialog and rewardedAd fields.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.google.android.gms.internal.ads.RewardedAd;

import app.tasks.ActionRunnable;

// Generic click listener for BackListProjectClass dialogs.
// Handles: dialog dismiss, app details settings, reward ad show.
public final class BackListClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0, 1 and 2, negatives included, takes
     * the rewarded-ad path.
     */
    public final int kind;
    public final BackListProjectClass backList;
    public final Dialog dialog;

    public BackListClickListener(BackListProjectClass backList,
            Dialog dialog, int kind) {
        this.kind = kind;
        this.backList = backList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: // Dialog Dismiss
                dialog.dismiss();
                break;
            case 1: // Open app details settings
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package: URI from this app's package name, and the
                // settings action uses it to choose which app's details page to open.
                intent.setData(Uri.fromParts("package", backList.getPackageName(), null));
                backList.startActivity(intent);
                // After the settings activity is started, posts ActionRunnable with code 13 and
                // this listener to the UI thread.
                backList.runOnUiThread(new ActionRunnable(13, this));
                break;
            case 2: // Dialog Dismiss (duplicate)
                dialog.dismiss();
                break;
            default: // Show Reward Ad
                // ProgressDialog.show already displays the dialog. It is stored on the activity so
                // that RewardAdLoadCallback can close it when the load succeeds or fails.
                backList.progressDialog = ProgressDialog.show(backList, "", "Showing Ads...", true);
                backList.progressDialog.setCancelable(false);
                backList.progressDialog.setCanceledOnTouchOutside(true);
                backList.progressDialog.show();
                if (MainApplicationProjectClass.isNetworkAvailable(backList.getApplicationContext())) {
                    // A load starts only when no ad is cached on the activity. An ad that is
                    // already cached is not shown from here.
                    if (backList.rewardedAd == null) {
                        ads.AdRequestBuilder adRequest = new ads.AdRequestBuilder();
                        ads.AdLoadWrapper adLoad = new ads.AdLoadWrapper(adRequest);
                        RewardedAd.load(backList,
                                backList.getResources().getString(R.string.reward_videoads),
                                adLoad,
                                new RewardAdLoadCallback(backList, 0));
                    }
                    dialog.dismiss();
                } else {
                    // With no network, posts ActionRunnable code 15 instead of loading. The click
                    // dialog is closed in both the online and offline branches.
                    backList.runOnUiThread(new ActionRunnable(15, this));
                    dialog.dismiss();
                }
                break;
        }
    }
}
