/*
 * Click handler for two switches on the main screen. Code 0 toggles the lock between Chalu_che and
 * Off_che in the Common_names preferences, starting or stopping ServicesProjectClass and swapping
 * the lock button image. On API 23 and up it first asks for overlay and phone-state permissions
 * when they are missing. Any other code flips the volumes flag in the package-named preferences
 * and swaps the sound button image.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.dalvirel.moblielock.zipperscreen.wallpapers.MainScreensProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ServicesProjectClass;
import compat.PermissionCheck;
import permissions.PermissionRequester;

public final class ToggleClickListener implements View.OnClickListener {
   public final int action;
   public final MainScreensProjectClass activity;

   public ToggleClickListener(MainScreensProjectClass activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override public final void onClick(View view) {
      switch (action) {
         case 0:
            // Prefs and editor are reloaded into the activity's fields on each click, so those
            // fields reflect the latest state.
            activity.prefs = activity.getSharedPreferences("Common_names", Context.MODE_PRIVATE);
            activity.editor = activity.prefs.edit();
            if (Build.VERSION.SDK_INT >= 23) {
               activity.lockStatus = activity.prefs.getString("Chalu_che", "Off_che");
            } else {
               activity.lockStatus = activity.prefs.getString("Chalu_che", "Chalu_che");
            }
            if (activity.lockStatus != null) {
               if (activity.lockStatus.equalsIgnoreCase("Chalu_che")) {
                  activity.editor.putString("Chalu_che", "Off_che");
                  // commit writes synchronously before the service is stopped or started, so the
                  // preference is already saved by then.
                  activity.editor.commit();
                  activity.lockButton.setBackgroundResource(R.drawable.offzipeprs);
                  activity.stopService(new Intent(activity, ServicesProjectClass.class));
               } else if (Build.VERSION.SDK_INT >= 23) {
                  if (!Settings.canDrawOverlays(activity)) {
                     // Without overlay permission the state is left off and the settings screen
                     // opens. Request code 123 identifies this result to the activity.
                     activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())), 123);
                     return;
                  } else if (Build.VERSION.SDK_INT < 23 || PermissionCheck.check(activity, "android.permission.READ_PHONE_STATE") == 0) {
                     activity.editor.putString("Chalu_che", "Chalu_che");
                     activity.editor.commit();
                     activity.startService(new Intent(activity, ServicesProjectClass.class));
                     activity.lockButton.setBackgroundResource(R.drawable.onzipper);
                  } else {
                     // Phone state is needed before turning on. The request uses code 1, and the
                     // lock stays off meanwhile.
                     PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                  }
               } else {
                  // Below API 23 no runtime permission check is made, so the lock turns on
                  // directly.
                  activity.editor.putString("Chalu_che", "Chalu_che");
                  activity.editor.commit();
                  activity.startService(new Intent(activity, ServicesProjectClass.class));
                  activity.lockButton.setBackgroundResource(R.drawable.onzipper);
               }
            }
            return;
         default:
            // Read with default false, so a missing key counts as sound off and the first click
            // turns it on.
            Boolean bool = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("volumes", false);
            WallpaperApp.volumeEnabled = bool;
            if (bool != null) {
               if (bool.booleanValue()) {
                  activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("volumes", false).commit();
                  activity.soundButton.setBackgroundResource(R.drawable.offzipeprs);
                  return;
               }
               activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("volumes", true).commit();
               activity.soundButton.setBackgroundResource(R.drawable.onzipper);
               return;
            }
            return;
      }
   }
}
