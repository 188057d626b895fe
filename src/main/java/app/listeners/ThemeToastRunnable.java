/*
 * Runnable that shows a short centred toast confirming a theme change, using the application
 * context of the themes activity it holds. All four cases, 0, 1, 2 and default, build the same
 * toast, so mode does not change the text or placement.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;

public final class ThemeToastRunnable implements Runnable {
    /**
     * The activity is held by a final field, so it stays reachable as long as this runnable does,
     * for example while it waits in a queue.
     */
    public final ThemesProjectClass context;
    public final int mode;

    public ThemeToastRunnable(ThemesProjectClass themesProjectClass, int mode) {
        this.mode = mode;
        this.context = themesProjectClass;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemesProjectClass themesProjectClass = this.context;
        switch (mode) {
            case 0: {
                // The application context keeps the toast from being tied to the activity.
                Toast toast = Toast.makeText(themesProjectClass.getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                // Gravity CENTER with zero offsets puts the toast in the middle of the screen.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            case 1: {
                Toast toast = Toast.makeText(themesProjectClass.getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            case 2: {
                Toast toast = Toast.makeText(themesProjectClass.getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            default: {
                Toast toast = Toast.makeText(themesProjectClass.getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }
    }
}
