/*
 * Abstract Application base whose static fields hold process-wide state; ToggleClickListener
 * writes volumeEnabled from the volumes preference.
 */
package app.listeners;

import android.app.Application;
import android.graphics.Bitmap;

public abstract class WallpaperApp extends Application {
	public static Boolean confirmingPin = Boolean.valueOf(false);
	public static Boolean volumeEnabled = Boolean.valueOf(false);
	public static Bitmap bitmap = null;
	public static String pendingText = "";

}
