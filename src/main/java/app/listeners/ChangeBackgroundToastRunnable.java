/*
 * Runnable that shows a short, centered Toast confirming a background change, using the
 * application context of the BackListProjectClass held by a ProxyAdapter.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import app.compat.ProxyAdapter;
import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;

// Shows a centered "Change Background Successfully !!" Toast.
public final class ChangeBackgroundToastRunnable implements Runnable {
    public final int kind;
    // Holds the BackListProjectClass used for getApplicationContext()
    public final ProxyAdapter callback;

    public ChangeBackgroundToastRunnable(ProxyAdapter callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Every kind value, listed or not, reaches the same default block, so kind never changes
        // the result.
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
            case 9:
            case 10:
            case 11:
            default: {
                // The cast requires callback.target to be a BackListProjectClass; any other target
                // throws ClassCastException here.
                Toast toast = Toast.makeText(
                        ((BackListProjectClass) this.callback.target).getApplicationContext(),
                        "Change Background Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            }
        }
    }
}
