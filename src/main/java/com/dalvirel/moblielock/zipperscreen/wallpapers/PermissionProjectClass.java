/*
 * Gates entry to the home screen on media or storage read/write permission. onCreate shows a
 * fullscreen layout and hands its button to ActivityHolder(4, this). checkAndRequestPermissions
 * asks for only the missing permissions for the running SDK and returns false when it launched a
 * request, or true when nothing is needed. The answer arrives in onRequestPermissionsResult, which
 * checks the current state again and either opens MainScreensProjectClass and finishes, or shows a
 * retry dialog.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.listeners.PermissionDialogListener;

import app.holders.ActivityHolder;

import java.util.ArrayList;

import compat.PermissionCheck;
import permissions.PermissionRequester;

@SuppressLint("SetJavaScriptEnabled")
public class PermissionProjectClass extends Activity {

    /**
     * Read by position elsewhere: mediaPermissions[0] is the only media entry,
     * storagePermissions[0] is write and [1] is read, so reordering breaks the checks.
     */
    public final String[] mediaPermissions = { "android.permission.READ_MEDIA_IMAGES" };
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layoutpermission);

        findViewById(R.id.idfindwallpaperlock_5).setOnClickListener(new ActivityHolder(4, this));
    }

    /**
     * Static but bound to one activity instance, whose arrays and context it uses. Both branches
     * use request code 101, which the result handler does not inspect.
     */
    public static boolean checkAndRequestPermissions(PermissionProjectClass permissionPrjc) {

        // SDK 33 and up asks only for READ_MEDIA_IMAGES, SDK 23 to 32 asks for the two storage
        // permissions, and anything older needs no runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int media = PermissionCheck.check(permissionPrjc, permissionPrjc.mediaPermissions[0]);
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();

            if (media != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permissionPrjc.mediaPermissions[0]);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                PermissionRequester.requestPermissions(permissionPrjc, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), 101);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write = PermissionCheck.check(permissionPrjc, permissionPrjc.storagePermissions[0]);
            int read = PermissionCheck.check(permissionPrjc, permissionPrjc.storagePermissions[1]);
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();

            // Only missing entries are requested. Example: read granted and write denied yields a
            // one-element request for WRITE_EXTERNAL_STORAGE.
            if (write != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permissionPrjc.storagePermissions[0]);
            }
            if (read != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permissionPrjc.storagePermissions[1]);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                PermissionRequester.requestPermissions(permissionPrjc, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), 101);
                return false;
            }

        } else {
            // Below SDK 23 permissions are granted at install, so there is nothing to ask.
            return true;
        }

        // Reached when the list was empty, meaning every needed permission is already held.
        return true;

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the live permission state instead of grantResults, so a permission granted
        // earlier still counts when the dialog covered only the missing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int media = PermissionCheck.check(this, mediaPermissions[0]);

            if (media == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(PermissionProjectClass.this, MainScreensProjectClass.class);
                // NEW_TASK plus CLEAR_TOP brings the home screen forward, and clears any
                // activities above an existing instance of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish removes the permission screen, so Back from the home screen does not
                // return to it.
                finish();
            } else {
                showPermissionDialog();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write = PermissionCheck.check(this, storagePermissions[0]);
            int read = PermissionCheck.check(this, storagePermissions[1]);

            if (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(PermissionProjectClass.this, MainScreensProjectClass.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                showPermissionDialog();
            }
        } else {
            // Below SDK 23 no check is needed, so it always moves on to the home screen.
            Intent intent = new Intent(PermissionProjectClass.this, MainScreensProjectClass.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Uses the same permission-later layout as the home screen's denied case, but its buttons go
     * to PermissionDialogListener with codes 0 and 1.
     */
    public final void showPermissionDialog() {
        final Dialog sd = new Dialog(PermissionProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        sd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sd.setContentView(R.layout.layoutpermissionlater);
        sd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sd.setCanceledOnTouchOutside(false);
        Button btnSub1 = (Button) sd.findViewById(R.id.idfindwallpaperlock_39);
        Button btnSub2 = (Button) sd.findViewById(R.id.idfindwallpaperlock_40);
        btnSub1.setOnClickListener(new PermissionDialogListener(this, sd, 0));
        btnSub2.setOnClickListener(new PermissionDialogListener(this, sd, 1));
        sd.show();
    }
}
