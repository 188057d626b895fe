/*
 * Click handler for SetPasscodeProjectClass dialogs. Kind 0 closes the dialog. Any other kind
 * closes it, opens the system app-details settings page for this package, and posts ActionRunnable
 * code 24 with this listener to the UI thread.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SetPasscodeProjectClass;

import app.tasks.ActionRunnable;

// Generic click listener for SetPasscodeProjectClass dialogs.
// Handles: dialog dismiss, app details settings.
public final class SetPasscodeClickListener implements View.OnClickListener {
    public final int kind;
    public final SetPasscodeProjectClass passcodeScreen;
    public final Dialog dialog;

    public SetPasscodeClickListener(SetPasscodeProjectClass passcodeScreen,
            Dialog dialog, int kind) {
        this.kind = kind;
        this.passcodeScreen = passcodeScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: // Dialog Dismiss
                dialog.dismiss();
                break;
            default: // App details settings -> APPLICATION_DETAILS_SETTINGS
                // The dismissal comes first, so the dialog is already closed even if startActivity
                // fails.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI built from this app's package name tells the settings action
                // which app's page to open.
                intent.setData(Uri.fromParts("package", passcodeScreen.getPackageName(), null));
                passcodeScreen.startActivity(intent);
                passcodeScreen.runOnUiThread(new ActionRunnable(24, this));
                break;
        }
    }
}
