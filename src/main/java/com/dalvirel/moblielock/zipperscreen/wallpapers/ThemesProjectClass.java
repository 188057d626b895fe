/*
 * Theme picker activity: tapping one of four previews saves theme index 0 to 3 through
 * ThemePreferences, copies it into ZipperPinView.themeIndex, shows a toast and returns to
 * SettingsProjectClass. Theme 0 is always free; themes 1 to 3 need the value 1 under preference
 * key "101", "102" or "103", otherwise a premium dialog offers a rewarded video. When ads are
 * allowed, an adaptive banner is loaded under a wait dialog and is paused, resumed and destroyed
 * with the activity lifecycle.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.RewardedAd;

import app.listeners.AdRewardClickListener;
import app.listeners.DialogDismisser;
import app.listeners.ThemeToastRunnable;
import app.listeners.ZipperPinView;

import ads.AdRequestBuilder;
import ads.AdLoadWrapper;
import ads.AdSize;
import ads.AdView;

import storage.ThemePreferences;

public class ThemesProjectClass extends Activity implements View.OnClickListener {
    public ImageView themeView1;
    public ImageView themeView2;
    public ImageView themeView3;
    public ImageView themeView4;
    /**
     * Static and only assigned when ads are allowed, so it may be null or still refer to a dialog
     * from an earlier instance.
     */
    public static ProgressDialog loadingDialog;
    public ProgressDialog progressDialog;
    public RewardedAd rewardedAd;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Default preferences, reassigned on each onCreate; onClick reads the unlock flags from it.
     */
    public static SharedPreferences prefs;
    /**
     * Holds 101, 102 or 103 for the last locked theme tapped; theme 0 leaves it unchanged.
     */
    public int selectedThemeId;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(android.R.anim.fade_in, R.anim.animone);
        setContentView(R.layout.layoutthemezipper);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            if (!MainApplicationProjectClass.canShowAds(this)) {
                // Zero height hides the banner area without removing it from the layout.
                findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
            } else {
            // Show loading dialog
                loadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                // Neither back nor an outside tap closes it, so it stays until it is dismissed
                // explicitly.
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);


            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            bannerAd = new AdView(this);
            // Set the ad unit ID and ad size
            bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
            final Display display1 = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display1.getMetrics(dm);
            // onCreate runs before layout, so the container width read here is typically 0 and the
            // screen width is used instead.
            float parentWidth = adContainer.getWidth();
            if (parentWidth == 0) {
                // When the parent width return a 0, get the device screen width
                parentWidth = dm.widthPixels;
            }
            // Convert view width in pixel to dp.
            AdSize adSize = AdSize.forWidth(this,(int) (parentWidth / dm.density));
            // For example, a 1080-pixel-wide screen at density 2.75 gives 392.7, cast to a 392 dp
            // adaptive banner.
            bannerAd.setAdSize(adSize);
            AdLoadWrapper adRequest = new AdLoadWrapper(new AdRequestBuilder());
            bannerAd.loadAd(adRequest);
            adContainer.addView(bannerAd);
            bannerAd.setAdListener(
                    new DialogDismisser(6));
        }
        } catch (Exception e) {
            // Any failure while building the wait dialog or banner is rethrown unchecked.
            throw new RuntimeException(e);
        }
        themeView1 = (ImageView) findViewById(R.id.idfindwallpaperlock_118);
        themeView2 = (ImageView) findViewById(R.id.idfindwallpaperlock_119);
        themeView3 = (ImageView) findViewById(R.id.idfindwallpaperlock_120);
        themeView4 = (ImageView) findViewById(R.id.idfindwallpaperlock_121);

        // All four previews share this activity's onClick, which tells them apart by view ID.
        themeView1.setOnClickListener(this);
        themeView2.setOnClickListener(this);
        themeView3.setOnClickListener(this);
        themeView4.setOnClickListener(this);

    }


    @Override
    public void onClick(final View v) {
        // Theme 0 skips the unlock check and is applied right away.
        if (v.getId() == R.id.idfindwallpaperlock_118) {

            ThemePreferences.save(getApplicationContext(), 0);
            ZipperPinView.themeIndex = ThemePreferences.load(this);
            runOnUiThread(new ThemeToastRunnable(ThemesProjectClass.this,0));
            Intent mainintent = new Intent(this, SettingsProjectClass.class);
            startActivity(mainintent);
            ThemesProjectClass.this.finish();
        } else if (v.getId() == R.id.idfindwallpaperlock_119) {
            // The ID is set before the unlock check, so it is already current when the premium
            // dialog opens.
            selectedThemeId=101;//unique id
            // A missing key reads as 0, so the theme stays locked until the value 1 is stored
            // under its key.
            if(prefs.getInt("101", 0)==1){
                ThemePreferences.save(getApplicationContext(), 1);
                ZipperPinView.themeIndex = ThemePreferences.load(this);
                runOnUiThread(new ThemeToastRunnable(ThemesProjectClass.this,1));
                Intent mainintent = new Intent(this, SettingsProjectClass.class);
                startActivity(mainintent);
                ThemesProjectClass.this.finish();
            }else {
                showPremiumDialog();
            }

        } else if (v.getId() == R.id.idfindwallpaperlock_120) {
            selectedThemeId=102;//unique id
            if(prefs.getInt("102", 0)==1){
                ThemePreferences.save(getApplicationContext(), 2);
                ZipperPinView.themeIndex = ThemePreferences.load(this);
                runOnUiThread(new ThemeToastRunnable(ThemesProjectClass.this,2));
                Intent mainintent = new Intent(this, SettingsProjectClass.class);
                startActivity(mainintent);
                ThemesProjectClass.this.finish();
            }else {
                showPremiumDialog();
            }

        } else if (v.getId() == R.id.idfindwallpaperlock_121) {
            selectedThemeId=103;//unique id
            if(prefs.getInt("103", 0)==1){
                ThemePreferences.save(getApplicationContext(), 3);
                ZipperPinView.themeIndex = ThemePreferences.load(this);
                runOnUiThread(new ThemeToastRunnable(ThemesProjectClass.this,3));
                Intent mainintent = new Intent(this, SettingsProjectClass.class);
                startActivity(mainintent);
                ThemesProjectClass.this.finish();
            }else {
                showPremiumDialog();
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // Back always reopens SettingsProjectClass and finishes, the same exit taken after a theme
        // is chosen.
        Intent i = new Intent(this, SettingsProjectClass.class);
        startActivity(i);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Banner errors are ignored so the dialog dismissal and super.onDestroy still run.
        try {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        } catch (Exception e) {

        }
        // The wait dialog goes with the screen; a banner that never answered leaves it up.
        new DialogDismisser(6).dismissDialog();
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // Errors from the banner are ignored so super.onPause is always reached.
        try {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public final void onResume() {
       super.onResume();
        // Here super runs first and the banner resumes after it, the reverse of the order in
        // onPause.
        try {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a full-screen dialog with a transparent background that closes on an outside tap; the
     * button labelled "Cancle" gets AdRewardClickListener mode 0 and the "Show AD" button mode 1,
     * each given this activity and the dialog.
     */
    public final void showPremiumDialog() {
        Dialog premiumDialog = new Dialog(ThemesProjectClass.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        premiumDialog.setContentView(R.layout.layoutratedialog);
        premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        premiumDialog.setCanceledOnTouchOutside(true);

        TextView message = premiumDialog.findViewById(R.id.idfindwallpaperlock_92);
        TextView details = premiumDialog.findViewById(R.id.idfindwallpaperlock_93);
        Button btnShowAd = premiumDialog.findViewById(R.id.idfindwallpaperlock_95);
        Button btnUnlock = premiumDialog.findViewById(R.id.idfindwallpaperlock_96);

        message.setText("This item is premium!");
        details.setText("Please, Watch a video ads and instant unlock this theme.");
        btnShowAd.setText("Cancle");
        btnUnlock.setText("Show AD");
        btnShowAd.setOnClickListener(new AdRewardClickListener(this,premiumDialog,0));

        btnUnlock.setOnClickListener(new AdRewardClickListener(this,premiumDialog,1));

        premiumDialog.show();
    }
}
