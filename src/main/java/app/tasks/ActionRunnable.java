/*
 * Shows a short centered toast for one of the codes 13 to 25. run casts holder to the class that
 * code implies, takes the activity from that object and picks one of three fixed messages. A code
 * paired with a holder of another class throws ClassCastException. run needs a thread with a
 * Looper, as Toast.makeText does.
 */
package app.tasks;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import app.holders.ActivityHolder;
import app.listeners.AdRewardClickListener;
import app.listeners.BackListClickListener;
import app.listeners.DialogClickListener;
import app.listeners.PermissionDialogListener;
import app.listeners.SetPasscodeClickListener;
import app.listeners.SettingsDialogListener;
import app.listeners.SettingsLauncher;
import app.listeners.WallpaperSaveClickListener;

/**
 * Posted toasts of codes 13 to 25. The code also says what holder is, and so which activity shows
 * the toast.
 */
public final class ActionRunnable implements Runnable {
    public final int code;
    public final Object holder;

    public ActionRunnable(int code, Object holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Activity activity;
        String message;
        // Codes 13, 16, 21, 23 and 24 share the permission message; 15, 19, 20, 22 and the default
        // share the no-network message.
        switch (code) {
            case 13:
                activity = ((BackListClickListener) holder).backList;
                message = "Please allow the permission in settings.";
                break;
            case 14:
                activity = ((WallpaperSaveClickListener) holder).activity;
                message = "Change Background Successfully !!";
                break;
            case 15:
                activity = ((BackListClickListener) holder).backList;
                message = "Sorry...!! Please Connect Internet Connetion...!!";
                break;
            case 16:
                activity = ((SettingsDialogListener) holder).activity;
                message = "Please allow the permission in settings.";
                break;
            case 17:
            case 18:
                // Two casts: holder is a SettingsLauncher whose target is an ActivityHolder, and
                // its owner is the colour screen.
                activity = ((ActivityHolder) ((SettingsLauncher) holder).target).owner;
                message = "Change Color Successfully !!";
                break;
            case 21:
                activity = ((DialogClickListener) holder).activity;
                message = "Please allow the permission in settings.";
                break;
            case 19:
            case 20:
            case 22:
                activity = ((DialogClickListener) holder).activity;
                message = "Sorry...!! Please Connect Internet Connetion...!!";
                break;
            case 23:
                activity = ((PermissionDialogListener) holder).activity;
                message = "Please allow the permission in settings.";
                break;
            case 24:
                activity = ((SetPasscodeClickListener) holder).passcodeScreen;
                message = "Please allow the permission in settings.";
                break;
            // Every unlisted code, 25 included, lands here and needs an AdRewardClickListener
            // holder.
            default:
                activity = ((AdRewardClickListener) holder).activity;
                message = "Sorry...!! Please Connect Internet Connetion...!!";
                break;
        }
        // The activity is used only to reach the application context the toast is made with.
        Toast toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
