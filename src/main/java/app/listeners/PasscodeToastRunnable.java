/*
 * Runnable for SetPasscodeProjectClass that shows one of two short, centered Toasts: kind 0
 * reports a missing internet connection, and any other value asks the user to enable the passcode
 * before changing it.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SetPasscodeProjectClass;

// Shows a centered Toast for the passcode screen.
public final class PasscodeToastRunnable implements Runnable {
    public final int kind;
    public final SetPasscodeProjectClass activity;

    public PasscodeToastRunnable(SetPasscodeProjectClass activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any value other than 0, including negatives, takes the default branch.
        switch (this.kind) {
            case 0: // No internet connection
                Toast connect = Toast.makeText(
                        this.activity.getApplicationContext(),
                        "Sorry...!! Please Connect Internet Connetion...!!",
                        Toast.LENGTH_SHORT);
                // Gravity.CENTER with zero offsets puts the Toast in the middle of the screen
                // instead of its usual position near the bottom.
                connect.setGravity(Gravity.CENTER, 0, 0);
                connect.show();
                break;
            default: // Please Enable Passcode than Change Passcode.
                Toast changePass = Toast.makeText(
                        this.activity.getApplicationContext(),
                        "Please Enable Passcode than Change Passcode. !!",
                        Toast.LENGTH_SHORT);
                changePass.setGravity(Gravity.CENTER, 0, 0);
                changePass.show();
                break;
        }
    }
}
