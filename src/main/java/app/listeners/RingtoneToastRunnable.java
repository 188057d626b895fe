/*
 * Runnable that shows a short, centered ringtone-set confirmation Toast using the
 * SoundsProjectClass application context. Every kind value reaches the same default block, so kind
 * never changes the output.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SoundsProjectClass;

// Shows a centered "Set Ringtone Sucessfully..!!" Toast for the sounds screen.
public final class RingtoneToastRunnable implements Runnable {
    public final int kind;
    public final SoundsProjectClass activity;

    public RingtoneToastRunnable(SoundsProjectClass activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default: {
                // activity must be non-null when run executes, because its application context is
                // read then and not at construction.
                Toast toast = Toast.makeText(
                        this.activity.getApplicationContext(),
                        "Set Ringtone Sucessfully..!!",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            }
        }
    }
}
