/*
 * Click handler for a dialog in the background activity. Mode 0 only dismisses. Any other mode
 * dismisses, opens the system app-details settings screen for this app's package, and posts an
 * ActionRunnable with code 16 to the UI thread.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tasks.ActionRunnable;
import com.dalvirel.moblielock.zipperscreen.wallpapers.BackgroundProjectClass;

public final class SettingsDialogListener implements View.OnClickListener {
    public final BackgroundProjectClass activity;
    public final Dialog dialog;
    public final int mode;

    public SettingsDialogListener(BackgroundProjectClass backgroundProjectClass, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = backgroundProjectClass;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                BackgroundProjectClass backgroundProjectClass = this.activity;
                // Uri.fromParts gives a "package:" URI with no fragment; the app-details settings
                // action reads the package from this data.
                intent.setData(Uri.fromParts("package", backgroundProjectClass.getPackageName(), null));
                backgroundProjectClass.startActivity(intent);
                // The runnable is posted after startActivity returns, while the settings screen is
                // being opened.
                backgroundProjectClass.runOnUiThread(new ActionRunnable(16, this));
                return;
        }
    }
}
