/*
 * Routes a button click by mode to the work of the screen in owner, casting owner to that screen's
 * class. A holder must therefore be built with the mode that matches its activity, or the cast
 * fails. Mode 1 asks for storage access or opens the image picker. Modes 2 and 3 save the chosen
 * colour under their own key and leave through AdManager. The default mode continues to the main
 * screens once permissions are granted.
 */
package app.holders;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.adflow.AdManager;
import app.listeners.SettingsLauncher;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ColorClockProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.DateColorProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainScreensProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.PermissionProjectClass;
import compat.PermissionCheck;
import permissions.PermissionRequester;

/**
 * Click handler of one screen's main button; the mode says which screen owner is. 1 picks a
 * background photo, 2 and 3 set the clock and date colour, and any other mode is the permission
 * screen's allow button.
 */
public final class ActivityHolder implements View.OnClickListener {
    public final int mode;
    public final Activity owner;

    public ActivityHolder(int mode, Activity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                // As on the wallpaper list: request code 1 serves the permission and the pick.
                if (PermissionCheck.check(owner, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.requestPermissions(owner, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // The picked image comes back to owner's onActivityResult under request code
                    // 1.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    owner.startActivityForResult(intent, 1);
                }
                return;
            case 2: {
                // Package-named preferences, where the lock service reads the clock colour.
                ColorClockProjectClass screen = (ColorClockProjectClass) owner;
                // commit writes before it returns, so the colour is stored before the queued
                // navigation runs.
                screen.getSharedPreferences(screen.getPackageName(), Context.MODE_PRIVATE).edit().putInt("color_clock_one", screen.colorPicker.getColor()).commit();
                screen.colorChanged = true;
                // ActionRunnable's codes 17 and 18 read an ActivityHolder from a
                // SettingsLauncher's target and show their toast on its owner.
                AdManager.pendingAction = new SettingsLauncher(0, this);
                AdManager.showInterstitial(screen);
                return;
            }
            case 3: {
                DateColorProjectClass screen = (DateColorProjectClass) owner;
                // Same steps as mode 2, with the date colour's key and launcher code 2.
                screen.getSharedPreferences(screen.getPackageName(), Context.MODE_PRIVATE).edit().putInt("color_clock_two", screen.colorPicker.getColor()).commit();
                screen.colorChanged = true;
                AdManager.pendingAction = new SettingsLauncher(2, this);
                AdManager.showInterstitial(screen);
                return;
            }
            default:
                // Without the permission the request is under way, and its answer arrives in the
                // screen's onRequestPermissionsResult.
                if (PermissionProjectClass.checkAndRequestPermissions((PermissionProjectClass) owner)) {
                    Intent intent = new Intent(owner, MainScreensProjectClass.class);
                    // finish then removes the permission screen, so Back from the main screens
                    // does not return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    owner.startActivity(intent);
                    owner.finish();
                }
                return;
        }
    }
}
