/*
 * Runnable that shows a short, centered error Toast using the BackgroundProjectClass application
 * context. Kind 0 and every other value reach the same block, so kind has no effect on the
 * message.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackgroundProjectClass;

// Shows a centered "Somthing wrong..." Toast for the background screen.
public final class WrongToastRunnable implements Runnable {
    public final int kind;
    public final BackgroundProjectClass context;

    public WrongToastRunnable(BackgroundProjectClass context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
            default: {
                // context must be non-null when run executes, because its application context is
                // read then.
                Toast toast = Toast.makeText(this.context.getApplicationContext(), "Somthing wrong...",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            }
        }
    }
}
