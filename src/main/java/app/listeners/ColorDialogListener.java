/*
 * Button handler for a dialog in the date colour activity. Mode 0 dismisses the dialog and stores
 * a SettingsLauncher in mode 3 as AdManager's pending action. It then asks AdManager to show an
 * interstitial for the activity. Any other mode only dismisses.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.adflow.AdManager;
import com.dalvirel.moblielock.zipperscreen.wallpapers.DateColorProjectClass;

public final class ColorDialogListener implements DialogInterface.OnClickListener {
    public final DateColorProjectClass activity;
    public final AlertDialog dialog;
    public final int mode;

    public ColorDialogListener(DateColorProjectClass dateColorProjectClass, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = dateColorProjectClass;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // The pending action is set before showInterstitial is called, so it is already in
                // place during that call. SettingsLauncher mode 3 reads this listener's activity
                // field.
                AdManager.pendingAction = new SettingsLauncher(3, this);
                AdManager.showInterstitial(this.activity);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
