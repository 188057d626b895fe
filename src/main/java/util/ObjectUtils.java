/*
 * Static helpers: one finishes a wallpaper-list choice in a fixed order, and one is a null guard
 * that returns its argument.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.listeners.ToastRunnable;
import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;

public final class ObjectUtils {
    /**
     * Commits the pending choice, confirms it with ToastRunnable(code), opens screen and closes the
     * wallpaper list.
     */
    public static void saveAndOpen(SharedPreferences.Editor editor, BackListProjectClass activity, int code, Context context, Class<?> screen) {
        // Committed first, so the opened screen reads the new value.
        editor.commit();
        activity.runOnUiThread(new ToastRunnable(activity, code));
        context.startActivity(new Intent(context, screen));
        activity.finish();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // Fails at the call site with no message; returning value lets the check sit inside an
            // expression.
            throw new NullPointerException();
        }
        return value;
    }
}
