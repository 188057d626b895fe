/*
 * Stores and reads the lock theme index under "theme_index" in the "Common_names" preferences,
 * which also hold PassWord_On.
 */
package storage;

import android.content.Context;

/**
 * The lock screen's theme, an index of ZipperPinView.themeImages, kept with the other lock settings.
 */
public final class ThemePreferences {
    public static void save(Context context, int themeIndex) {
        context.getSharedPreferences("Common_names", Context.MODE_PRIVATE).edit().putInt("theme_index", themeIndex).commit();
    }

    public static int load(Context context) {
        // A theme that was never saved reads as 0, the first.
        return context.getSharedPreferences("Common_names", Context.MODE_PRIVATE).getInt("theme_index", 0);
    }
}
