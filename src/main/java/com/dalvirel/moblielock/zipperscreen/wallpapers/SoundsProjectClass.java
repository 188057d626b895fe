/*
 * Sound picker screen with a banner. onCreate wires the ten buttons to onClick. When online, it
 * shows a static wait dialog while the banner loads and attaches DialogDismisser(5) as the
 * banner's listener; offline, it collapses the banner row. onClick matches the clicked button to
 * its index in soundButtons, which pairs it with the same index in sounds. Back goes through
 * AdManager with SettingsLauncher(5, this) instead of the default finish.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import app.adflow.AdManager;
import app.listeners.DialogDismisser;
import app.listeners.RingtoneToastRunnable;
import app.listeners.SettingsLauncher;

import ads.AdLoadWrapper;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;

/**
 * Sound screen. Choosing one of the ten sounds plays it and stores its number (1 to 10) as
 * "position_for_volumes", which the lock view reads for its unlock sound.
 */
public class SoundsProjectClass extends Activity implements View.OnClickListener {
    /**
     * Same order as soundButtons: index i in one belongs to index i in the other.
     */
    public static final int[] sounds = {R.raw.soundnotification1, R.raw.soundnotification2, R.raw.soundnotification3, R.raw.soundnotification4, R.raw.soundnotification5,
            R.raw.soundnotification6, R.raw.soundnotification7, R.raw.soundnotification8, R.raw.soundnotification9, R.raw.soundnotification10};
    public static final int[] soundButtons = {R.id.sound1, R.id.sound2, R.id.sound3, R.id.sound4, R.id.sound5,
            R.id.sound6, R.id.sound7, R.id.sound8, R.id.sound9, R.id.sound10};
    public static ProgressDialog loadingDialog;
    public FrameLayout adContainer;
    public AdView adView;
    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(android.R.anim.fade_in, R.anim.animone);
        setContentView(R.layout.layoutsounds);
        for (int id : soundButtons) {
            findViewById(id).setOnClickListener(this);
        }
        if (MainApplicationProjectClass.canShowAds(this)) {
            loadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
            // Neither Back nor an outside touch closes the dialog, so the screen waits for the
            // banner's answer.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The ad width is the screen width in dp: 1080 px at density 2.625 gives 411.
            adView.setAdSize(AdSize.forWidth(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            adView.loadAd(new AdLoadWrapper(new AdRequestBuilder()));
            adContainer.addView(adView);
            adView.setAdListener(new DialogDismisser(5));
        } else {
            findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < soundButtons.length; i++) {
            // Example: the button sound3 sits at i = 2, plays soundnotification3 and stores 3.
            if (view.getId() == soundButtons[i]) {
                if (player != null) {
                    // Releasing the previous player stops it and frees it before the next sound
                    // starts.
                    player.release();
                }
                // MediaPlayer.create returns null when the sound cannot be prepared, hence the
                // check.
                player = MediaPlayer.create(this, sounds[i]);
                if (player != null) {
                    player.start();
                }
                // commit writes before it returns, so the number is stored before the toast shows.
                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putInt("position_for_volumes", i + 1).commit();
                runOnUiThread(new RingtoneToastRunnable(this, i));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called; leaving the screen is left to the queued SettingsLauncher.
        AdManager.pendingAction = new SettingsLauncher(5, this);
        AdManager.showInterstitial(this);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // The banner is paused before, and resumed after, the activity's own lifecycle step.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (player != null) {
            player.release();
        }
        // The wait dialog goes with the screen; a banner that never answered leaves it up.
        new DialogDismisser(5).dismissDialog();
        super.onDestroy();
    }
}
