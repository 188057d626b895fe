/*
 * Click handler for buttons in the main screen's dialogs, where the action code given at
 * construction picks what one click does. Codes 0, 2, 4, 6 and 8 only dismiss. Codes 1, 3 and any
 * code without its own case open a VIEW intent when a network is reported, otherwise post an
 * ActionRunnable to the UI thread, and then dismiss. Code 5 dismisses and finishes the activity,
 * and code 7 opens this app's system details page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainScreensProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import app.tasks.ActionRunnable;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one listener object serves one button.
     */
    public final int action;
    public final MainScreensProjectClass activity;
    public final Dialog dialog;

    public DialogClickListener(MainScreensProjectClass activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        MainScreensProjectClass mainScreensProjectClass = this.activity;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                try {
                    // Market search URI. A missing store app makes startActivity throw
                    // ActivityNotFoundException, which is swallowed so the dismiss below still
                    // runs.
                    Uri parse = Uri.parse("market://search?q=pub:Example+Studio");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    if (MainApplicationProjectClass.isNetworkAvailable(mainScreensProjectClass.getApplicationContext())) {
                        mainScreensProjectClass.startActivity(intent);
                    } else {
                        mainScreensProjectClass.runOnUiThread(new ActionRunnable(19, this));
                    }
                } catch (ActivityNotFoundException unused) {
                }
                dialog.dismiss();
                return;
            case 3:
                // The target URI comes from a string resource and is parsed outside the try, so
                // only startActivity's ActivityNotFoundException is caught.
                Uri uri = Uri.parse(mainScreensProjectClass.getResources().getString(R.string.stnamstring1));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    if (MainApplicationProjectClass.isNetworkAvailable(mainScreensProjectClass.getApplicationContext())) {
                        mainScreensProjectClass.startActivity(intent);
                    } else {
                        mainScreensProjectClass.runOnUiThread(new ActionRunnable(20, this));
                    }
                } catch (ActivityNotFoundException unused) {
                }
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                // Dismissing before finish keeps the dialog from being left attached to a
                // finishing activity's window.
                mainScreensProjectClass.finish();
                return;
            case 7:
                dialog.dismiss();
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme with the app's own name targets its details screen.
                // startActivity here is outside any try, so a failure propagates to the click
                // caller.
                intent2.setData(Uri.fromParts("package", mainScreensProjectClass.getPackageName(), null));
                mainScreensProjectClass.startActivity(intent2);
                mainScreensProjectClass.runOnUiThread(new ActionRunnable(21, this));
                return;
            // Reached by any code not listed, for example 9 or -1, which opens the store page for
            // this package.
            default:
                try {
                    Uri parse2 = Uri.parse("market://details?id=" + mainScreensProjectClass.getPackageName());
                    Intent intent22 = new Intent("android.intent.action.VIEW", parse2);
                    if (MainApplicationProjectClass.isNetworkAvailable(mainScreensProjectClass.getApplicationContext())) {
                        mainScreensProjectClass.startActivity(intent22);
                    } else {
                        mainScreensProjectClass.runOnUiThread(new ActionRunnable(22, this));
                    }
                } catch (ActivityNotFoundException unused2) {
                }
                dialog.dismiss();
                return;
            case 2:
            case 4:
            case 6:
            case 8:
                dialog.dismiss();
                return;
        }
    }
}
