/*
 * Runnable that shows a short centred toast confirming a theme change. The toast uses the
 * application context of the ThemesProjectClass held as the target of a ProxyAdapter. All three
 * cases run the same code, so mode does not change the result.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import app.compat.ProxyAdapter;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;

public final class ThemeSuccessToastRunnable implements Runnable {
    public final ProxyAdapter host;
    public final int mode;

    public ThemeSuccessToastRunnable(ProxyAdapter proxyAdapter, int mode) {
        this.mode = mode;
        this.host = proxyAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProxyAdapter proxyAdapter = this.host;
        switch (mode) {
            case 0: {
                // The adapter's target must be a ThemesProjectClass, or this cast throws
                // ClassCastException before any toast is built.
                Toast toast = Toast.makeText(((ThemesProjectClass) proxyAdapter.target).getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            case 1: {
                Toast toast = Toast.makeText(((ThemesProjectClass) proxyAdapter.target).getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            default: {
                Toast toast = Toast.makeText(((ThemesProjectClass) proxyAdapter.target).getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }
    }
}
