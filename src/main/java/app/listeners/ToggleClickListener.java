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

/**
 * Action 0 toggles the lock on or off. Any other code toggles sound.
 */
public final class ToggleClickListener implements View.OnClickListener {
   public final int action;
   public final MainScreensProjectClass activity;

   public ToggleClickListener(MainScreensProjectClass activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override public final void onClick(View view) {
      MainScreensProjectClass mainScreenService = this.activity;
      switch (action) {
         case 0:
            // Lock state lives in "Common_names" under key "Chalu_che". The value "Chalu_che"
            // counts as enabled, and anything else counts as disabled.
            mainScreenService.prefs = mainScreenService.getSharedPreferences("Common_names", Context.MODE_PRIVATE);
            mainScreenService.editor = mainScreenService.prefs.edit();
            if (Build.VERSION.SDK_INT >= 23) {
               // From API 23 a missing key reads as off, because turning on there needs overlay
               // permission. Below 23 it defaults to on.
               mainScreenService.lockStatus = mainScreenService.prefs.getString("Chalu_che", "Off_che");
            } else {
               mainScreenService.lockStatus = mainScreenService.prefs.getString("Chalu_che", "Chalu_che");
            }
            if (mainScreenService.lockStatus != null) {
               if (mainScreenService.lockStatus.equalsIgnoreCase("Chalu_che")) {
                  mainScreenService.editor.putString("Chalu_che", "Off_che");
                  // commit() writes synchronously, so the stored state is saved before the service
                  // stops.
                  mainScreenService.editor.commit();
                  mainScreenService.lockButton.setBackgroundResource(R.drawable.offzipeprs);
                  mainScreenService.stopService(new Intent(mainScreenService, ServicesProjectClass.class));
               } else if (Build.VERSION.SDK_INT >= 23) {
                  if (!Settings.canDrawOverlays(mainScreenService)) {
                     // Without overlay permission, the user is sent to the system screen and
                     // nothing changes yet. Request code 123 returns through the activity result.
                     mainScreenService.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainScreenService.getPackageName())), 123);
                     return;
                  } else if (Build.VERSION.SDK_INT < 23 || PermissionCheck.check(mainScreenService, "android.permission.READ_PHONE_STATE") == 0) {
                     mainScreenService.editor.putString("Chalu_che", "Chalu_che");
                     mainScreenService.editor.commit();
                     mainScreenService.startService(new Intent(mainScreenService, ServicesProjectClass.class));
                     mainScreenService.lockButton.setBackgroundResource(R.drawable.onzipper);
                  } else {
                     // Otherwise READ_PHONE_STATE is requested with code 1, and the lock stays
                     // off.
                     PermissionRequester.requestPermissions(mainScreenService, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                  }
               } else {
                  mainScreenService.editor.putString("Chalu_che", "Chalu_che");
                  mainScreenService.editor.commit();
                  mainScreenService.startService(new Intent(mainScreenService, ServicesProjectClass.class));
                  mainScreenService.lockButton.setBackgroundResource(R.drawable.onzipper);
               }
            }
            return;
         default:
            // Sound is stored under "volumes" in package-named prefs, default false. The static
            // copy keeps the value read before the flip.
            Boolean bool = mainScreenService.getSharedPreferences(mainScreenService.getPackageName(), Context.MODE_PRIVATE).getBoolean("volumes", false);
            WallpaperApp.volumeEnabled = bool;
            if (bool != null) {
               if (bool.booleanValue()) {
                  mainScreenService.getSharedPreferences(mainScreenService.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("volumes", false).commit();
                  mainScreenService.soundButton.setBackgroundResource(R.drawable.offzipeprs);
                  return;
               }
               mainScreenService.getSharedPreferences(mainScreenService.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("volumes", true).commit();
               mainScreenService.soundButton.setBackgroundResource(R.drawable.onzipper);
               return;
            }
            return;
      }
   }
}
