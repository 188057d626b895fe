/*
 * Settings screen that turns the PIN lock on or off, starts a passcode change, and opens a store
 * search. On Android M and later, turning the lock on goes through two gates: the
 * draw-over-other-apps permission (system page, request code 123, handled in onActivityResult) and
 * READ_PHONE_STATE (runtime request code 1, handled in onRequestPermissionsResult). Whichever path
 * completes commits Password_changers and PassWord_On to the Common_names preferences, switches
 * the toggle image, and calls MainApplicationProjectClass.launchLockScreen. When a network is
 * available, onCreate also shows a collapsible banner ad behind a static wait dialog, and onPause,
 * onResume and onDestroy pass each lifecycle step on to the banner.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import compat.PermissionCheck;

import app.listeners.PasscodeToastRunnable;
import app.listeners.SetPasscodeClickListener;
import app.listeners.DialogDismisser;

import ads.AdRequestBuilder;
import ads.AdLoadWrapper;
import ads.AdSize;
import ads.AdView;

import permissions.PermissionRequester;

public class SetPasscodeProjectClass extends Activity implements View.OnClickListener {
    public RelativeLayout changePasswordLayout, moreAppsLayout;
    public Button toggleButton;
    public TextView changePasswordText, moreAppsText;
    public SharedPreferences prefs;
    /**
     * Static, so it can be dismissed without holding a reference to this activity; each new
     * onCreate with a network replaces it.
     */
    public static ProgressDialog progressDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the return from the overlay settings page (code 123), and only if the
        // permission was actually granted; otherwise nothing is saved and the toggle keeps its off
        // image.
        if (requestCode != 123 || !Settings.canDrawOverlays(this))
            return;

        // READ_PHONE_STATE is requested with code 1 when it is not granted; the
        // answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionCheck.check(SetPasscodeProjectClass.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            PermissionRequester.requestPermissions(SetPasscodeProjectClass.this, new String[] {Manifest.permission.READ_PHONE_STATE}, 1);
        else {
            // commit writes synchronously, so both flags are stored before launchLockScreen runs;
            // the lock service reads Password_changers when it builds its view.
            SharedPreferences.Editor prefsEditor = SetPasscodeProjectClass.this.prefs.edit();
            prefsEditor.putBoolean("Password_changers", true);
            prefsEditor.putBoolean("PassWord_On", true);
            prefsEditor.commit();
            SetPasscodeProjectClass.this.toggleButton.setBackgroundResource(R.drawable.onzipper);
            MainApplicationProjectClass.launchLockScreen();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back explicitly starts the settings screen and finishes this one, instead of returning
        // to whatever is below it on the stack.
        Intent intent = new Intent(SetPasscodeProjectClass.this, SettingsProjectClass.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The row and its label share each branch, so a tap on either one has the same effect.
        if (view.getId() == R.id.moreapps_realtview || view.getId() == R.id.moreapps_textview) {
            // The store intent is tried only with a network. The inner catch ignores a missing
            // store app and the outer catch ignores any other failure, so no message is shown in
            // either case. Without a network, toast mode 0 runs on the UI thread.
            if (MainApplicationProjectClass.isNetworkAvailable(this)) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://search?q=pub:Example+Studio"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {

                        }
                        } catch (Exception e1) {

                    }
            } else
                runOnUiThread(new PasscodeToastRunnable(SetPasscodeProjectClass.this, 0));
        }
        else if (view.getId() == R.id.idfindwallpaperlock_99) {
            // This reads through the application context, but it uses the same Common_names file
            // as the prefs field. Turning the lock off clears only PassWord_On; Password_changers
            // stays as it was.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("Common_names", MODE_PRIVATE);
            Boolean switchPref = prefs.getBoolean("PassWord_On", false);
            if (switchPref) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("PassWord_On", false);
                editor.commit();
                toggleButton.setBackgroundResource(R.drawable.offzipeprs);
            } else {
                // Below M there are no runtime permissions and no overlay permission gate, so the
                // lock is enabled at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("Password_changers", true);
                    prefsEditor.putBoolean("PassWord_On", true);
                    prefsEditor.commit();
                    SetPasscodeProjectClass.this.toggleButton.setBackgroundResource(R.drawable.onzipper);
                    MainApplicationProjectClass.launchLockScreen();
                    return;
                }

                // Without the overlay permission, opens the system page for this package and stops
                // here; the flow continues in onActivityResult with code 123.
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 123);
                    return;
                }

                // With the overlay permission granted, READ_PHONE_STATE is the last gate; request
                // code 1 is answered in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionCheck.check(SetPasscodeProjectClass.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    PermissionRequester.requestPermissions(SetPasscodeProjectClass.this, new String[] {Manifest.permission.READ_PHONE_STATE}, 1);
                else {
                    SharedPreferences.Editor prefsEditor = SetPasscodeProjectClass.this.prefs.edit();
                    prefsEditor.putBoolean("Password_changers", true);
                    prefsEditor.putBoolean("PassWord_On", true);
                    prefsEditor.commit();
                    SetPasscodeProjectClass.this.toggleButton.setBackgroundResource(R.drawable.onzipper);
                    MainApplicationProjectClass.launchLockScreen();
                }
            }
        }
        else if (view.getId() == R.id.changepassword_realtview || view.getId() == R.id.changepassword_textview) {
            // A change is possible only while the lock is on. Setting Password_changers alone
            // makes the lock screen open with the prompt for a new passcode. When the lock is off,
            // toast mode 1 is shown instead.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("Common_names", MODE_PRIVATE);
            Boolean switchPref = prefs.getBoolean("PassWord_On", false);
            if (switchPref) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("Password_changers", true);
                prefsEditor.commit();
                MainApplicationProjectClass.launchLockScreen();
            } else
                runOnUiThread(new PasscodeToastRunnable(this, 1));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutsetpasscode);
        try {
            if (MainApplicationProjectClass.isNetworkAvailable(this)) {
                // Indeterminate wait dialog that neither back nor an outside touch can close; it
                // stays up until DialogDismisser dismisses it.
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id_colls));
                Display adDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                adDisplay.getMetrics(outMetrics);
                // This is the display density scale factor, not a dpi value.
                float densityDpi = outMetrics.density;
                // The container usually reports width 0 before layout, and then the screen width
                // is used instead. Pixels divided by density give dp: for example, 1080 px at
                // density 2.75 gives 392.7, which the int cast truncates to 392.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / densityDpi);
                AdSize adSize = AdSize.forWidth(this, adWidth);
                adView.setAdSize(adSize);
                Bundle extras = new Bundle();
                // This extra is passed with the ad request and asks for a banner that collapses
                // toward the bottom.
                extras.putString("collapsible", "bottom");
                AdRequestBuilder requestBuilder = new AdRequestBuilder().withExtras(extras);
                AdLoadWrapper adRequest = new AdLoadWrapper(requestBuilder);
                adView.loadAd(adRequest);
                adContainer.addView(adView);
                // Mode 4 listener, attached after the request has been sent and the view added.
                adView.setAdListener(new DialogDismisser(4));
            }else{
                View bannerRow = findViewById(R.id.rarel_banner);
                android.view.ViewGroup.LayoutParams params = bannerRow.getLayoutParams();
                // With no network, no banner is created and its row is given height 0.
                params.height = 0;
            }
        } catch (Exception e) {
            // Any failure in the banner setup, such as a missing view, ends onCreate with an
            // unchecked exception, and then the views below are never wired.
            throw new RuntimeException(e);
        }

        toggleButton = (Button) findViewById(R.id.idfindwallpaperlock_99);
        changePasswordLayout = (RelativeLayout) findViewById(R.id.changepassword_realtview);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.moreapps_realtview);
        changePasswordText = (TextView) findViewById(R.id.changepassword_textview);
        moreAppsText = (TextView) findViewById(R.id.moreapps_textview);
        changePasswordLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        changePasswordText.setOnClickListener(this);
        moreAppsText.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        // Assigned here and used by onActivityResult and onRequestPermissionsResult for the enable
        // sequence.
        prefs = getApplicationContext().getSharedPreferences("Common_names", MODE_PRIVATE);
        // The toggle image reflects PassWord_On, which defaults to off.
        Boolean switchPref = prefs.getBoolean("PassWord_On", false);
        if (switchPref) {
            toggleButton.setBackgroundResource(R.drawable.onzipper);
        } else {
            toggleButton.setBackgroundResource(R.drawable.offzipeprs);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // adView stays null when there was no network at creation; failures while destroying
            // it are ignored.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        // The wait dialog goes with the screen; a banner that never answered leaves it up.
        new DialogDismisser(4).dismissDialog();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // Pausing the banner is best effort, and any exception is ignored.
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any grant other than the first entry's result is ignored. A denial shows a full-screen
        // dialog with allow and later buttons that an outside touch cannot dismiss; the empty
        // results of an interrupted request do neither.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // The same enable sequence as in onClick and onActivityResult: flags committed, toggle
            // image switched to on, lock screen launched.
            SharedPreferences.Editor prefsEditor = SetPasscodeProjectClass.this.prefs.edit();
            prefsEditor.putBoolean("Password_changers", true);
            prefsEditor.putBoolean("PassWord_On", true);
            prefsEditor.commit();
            SetPasscodeProjectClass.this.toggleButton.setBackgroundResource(R.drawable.onzipper);
            MainApplicationProjectClass.launchLockScreen();

        } else if (grantResults.length > 0) {

            // A fullscreen theme with a transparent window background, so the permission layout
            // draws over this screen.
            final Dialog dialog = new Dialog(SetPasscodeProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layoutpermissionlater);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            Button allowbutton, laterbutton;

            allowbutton = dialog.findViewById(R.id.idfindwallpaperlock_39);
            laterbutton = dialog.findViewById(R.id.idfindwallpaperlock_40);

            // The allow button gets listener mode 0 and the later button mode 1; both receive the
            // dialog so they can close it.
            allowbutton.setOnClickListener(new SetPasscodeClickListener(SetPasscodeProjectClass.this, dialog, 0));

            laterbutton.setOnClickListener(new SetPasscodeClickListener(SetPasscodeProjectClass.this, dialog, 1));

            dialog.show();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Resuming the banner is best effort and is skipped when no banner exists.
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both stay null when there was no network at onCreate, which is why the lifecycle methods
     * check adView for null.
     */
    public FrameLayout adContainer;
    public AdView adView;
}
