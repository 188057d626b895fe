/*
 * Hosts the shared color picker layout and, when ads are allowed, a banner sized to the screen
 * width. While the banner loads, a static, non-cancelable wait dialog covers the screen. The
 * banner's listener and onDestroy both go through DialogDismisser with tag 1. The banner follows
 * the activity's resume, pause and destroy, and back leaves for the settings screen at once only
 * when colorChanged is true.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.FrameLayout;

import app.listeners.DialogActionListener;
import app.listeners.DialogDismisser;

import ads.AdLifecycle;
import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;

import app.holders.ActivityHolder;

public class ColorClockProjectClass extends Activity {
    public FrameLayout adContainer;
    public AdView adView;
    public ColorPicker colorPicker;
    /**
     * This is a boxed Boolean that onBackPressed unboxes, so setting it to null would throw there.
     */
    public Boolean colorChanged = false;
    /**
     * Because this field is static, all instances share one reference, and each onCreate that
     * shows ads replaces it.
     */
    public static ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(android.R.anim.fade_in, R.anim.animone);
        setContentView(R.layout.layoutcolordialog);
        colorPicker = findViewById(R.id.idfindwallpaperlock_24);
        ((Button) findViewById(R.id.idfindwallpaperlock_26)).setOnClickListener(new ActivityHolder(2, this));
        try {
            if (MainApplicationProjectClass.canShowAds(this)) {
                // Static and not cancelable. This class dismisses it only at destroy, so until then
                // the screen stays blocked until other code does.
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                adContainer = findViewById(R.id.ad_view_container);
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // In onCreate the container has not been laid out yet, so its width is normally 0
                // and the screen width in pixels is used instead.
                float width = adContainer.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // AdSize takes dp, so pixels are divided by density: 1080 pixels at density 2.625
                // give 411.
                adView.setAdSize(AdSize.forWidth(this, (int) (width / density)));
                adView.loadAd(new AdLoadWrapper(new AdRequestBuilder()));
                adContainer.addView(adView);
                adView.setAdListener(new DialogDismisser(1));
            } else {
                // Without ads the banner row collapses to zero height.
                findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any failure while setting up the banner is rethrown unchecked, which aborts
            // onCreate.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Exceptions from the banner are swallowed, so they cannot stop the activity's own
        // lifecycle calls.
        try {
            AdLifecycle bannerAdView = adView;
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPause() {
        try {
            AdLifecycle bannerAdView = adView;
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        try {
            AdLifecycle bannerAdView = adView;
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
        } catch (Exception unused) {
        }
        // The wait dialog goes with the screen; a banner that never answered leaves it up.
        new DialogDismisser(1).dismissDialog();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // When colorChanged is false, a confirmation dialog appears instead, and its Yes and No
        // buttons pass tags 0 and 1 to DialogActionListener.
        if (colorChanged) {
            startActivity(new Intent(this, SettingsProjectClass.class));
            finish();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage("Do you want to back without change color ?");
            dialog.setButton("Yes", new DialogActionListener(this, dialog, 0));
            dialog.setButton2("No", new DialogActionListener(this, dialog, 1));
            dialog.show();
        }
    }

}
