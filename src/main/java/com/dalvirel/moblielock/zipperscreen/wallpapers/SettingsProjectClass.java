/*
 * Settings menu in which each option is a row layout plus its label, and both are routed to one
 * onClick that compares view ids. Six options start another settings activity and finish this one,
 * so this screen returns only if that screen starts it again, as SetPasscodeProjectClass does on
 * back. The system lock option opens the platform's new-password screen and keeps this activity.
 * The passcode option stores a SettingsLauncher in AdManager.pendingAction and asks AdManager to
 * show an interstitial. Back leads to MainScreensProjectClass.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.SettingsLauncher;

import app.adflow.AdManager;

public class SettingsProjectClass extends Activity implements View.OnClickListener {
    public TextView backgroundText, colorClockText, soundsText, setPasscodeText, systemLockText, backListText, dateColorText, themesText;
    public RelativeLayout themesLayout, systemLockLayout, backListLayout, backgroundLayout, colorClockLayout, dateColorLayout, soundsLayout, setPasscodeLayout;

    @Override
    public final void onBackPressed() {
        // Back explicitly starts the main screen and finishes this one.
        Intent intent = new Intent(SettingsProjectClass.this, MainScreensProjectClass.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.idfindwallpaperlock_101 || view.getId() == R.id.idfindwallpaperlock_102) {
            intent = new Intent();
            // DevicePolicyManager.ACTION_SET_NEW_PASSWORD opens the system screen for the device's
            // own lock credential; this activity is not finished, so it is below that screen on
            // the stack.
            intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            startActivity(intent);
        } else if (view.getId() == R.id.idfindwallpaperlock_103 || view.getId() == R.id.idfindwallpaperlock_104) {
            // AdManager.pendingAction is a single static slot, so the last screen to assign it wins. It
            // is set before the interstitial is requested.
            AdManager.pendingAction = new SettingsLauncher(4, this);
            AdManager.showInterstitial(this);
        } else if (view.getId() == R.id.idfindwallpaperlock_107 || view.getId() == R.id.idfindwallpaperlock_108) {
             // Each of the six branches that open an app screen also finishes this activity, so
             // the next screen's back handling decides where the user returns.
             intent = new Intent(SettingsProjectClass.this, ThemesProjectClass.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.idfindwallpaperlock_109 || view.getId() == R.id.idfindwallpaperlock_110) {
             intent = new Intent(SettingsProjectClass.this, BackListProjectClass.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.idfindwallpaperlock_111 || view.getId() == R.id.idfindwallpaperlock_112) {
             intent = new Intent(SettingsProjectClass.this, ColorClockProjectClass.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.idfindwallpaperlock_113 || view.getId() == R.id.idfindwallpaperlock_114) {
             intent = new Intent(SettingsProjectClass.this, DateColorProjectClass.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.idfindwallpaperlock_115 || view.getId() == R.id.idfindwallpaperlock_116) {
             intent = new Intent(SettingsProjectClass.this, SoundsProjectClass.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.idfindwallpaperlock_105 || view.getId() == R.id.idfindwallpaperlock_106) {
             intent = new Intent(SettingsProjectClass.this, BackgroundProjectClass.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transition for this activity's entrance: fade_in for the incoming screen and
        // animone for the outgoing one.
        overridePendingTransition(android.R.anim.fade_in,R.anim.animone);
        setContentView(R.layout.layoutappsetting);
        // Row ids 101, 103, 105, 107, 109, 111, 113 and 115 pair with label ids one higher;
        // onClick matches each pair, so a new option needs both ids there and a listener on both
        // views.
        themesText = (TextView) findViewById(R.id.idfindwallpaperlock_108);
        colorClockText = (TextView) findViewById(R.id.idfindwallpaperlock_112);
        soundsText = (TextView) findViewById(R.id.idfindwallpaperlock_116);
        setPasscodeText = (TextView) findViewById(R.id.idfindwallpaperlock_104);
        systemLockText = (TextView) findViewById(R.id.idfindwallpaperlock_102);
        backgroundText = (TextView) findViewById(R.id.idfindwallpaperlock_106);
        dateColorText = (TextView) findViewById(R.id.idfindwallpaperlock_114);
        backListText = (TextView) findViewById(R.id.idfindwallpaperlock_110);
        themesLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_107);
        setPasscodeLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_103);
        backListLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_109);
        backgroundLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_105);
        colorClockLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_111);
        dateColorLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_113);
        soundsLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_115);
        systemLockLayout = (RelativeLayout) findViewById(R.id.idfindwallpaperlock_101);
        // All sixteen views share this activity as their click listener.
        systemLockLayout.setOnClickListener(this);
        themesLayout.setOnClickListener(this);
        backListLayout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        colorClockLayout.setOnClickListener(this);
        dateColorLayout.setOnClickListener(this);
        soundsLayout.setOnClickListener(this);
        setPasscodeLayout.setOnClickListener(this);
        themesText.setOnClickListener(this);
        colorClockText.setOnClickListener(this);
        soundsText.setOnClickListener(this);
        setPasscodeText.setOnClickListener(this);
        systemLockText.setOnClickListener(this);
        backgroundText.setOnClickListener(this);
        dateColorText.setOnClickListener(this);
        backListText.setOnClickListener(this);
    }
}
