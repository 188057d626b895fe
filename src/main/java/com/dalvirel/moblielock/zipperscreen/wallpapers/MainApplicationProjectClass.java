/*
 * Keeps the application as a static instance so static callers can reach the lock service, and
 * tracks that service through a local bind. launchLockScreen shows the lock view at once when the
 * service is known. Otherwise it starts and binds the service, and onServiceConnected stores it
 * and shows the view. onCreate must have run before any static method here is called.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import app.listeners.ServiceBinder;
import app.listeners.WallpaperApp;

/**
 * The application. It keeps the running lock service, bound through its ServiceBinder, and puts
 * the service's lock view on screen.
 */
public class MainApplicationProjectClass extends WallpaperApp implements ServiceConnection {
    public static MainApplicationProjectClass instance;
    public ServicesProjectClass lockScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Shows the lock view over everything. A service that is not running yet is started and bound
     * first, and the view is shown once the binder hands the service over.
     */
    public static void launchLockScreen() {
        // onServiceDisconnected clears lockScreen, so a lost service is started and bound again on
        // the next call.
        if (instance.lockScreen != null) {
            instance.showLockView();
            return;
        }
        Intent intent = new Intent(instance, ServicesProjectClass.class);
        instance.startService(intent);
        // startService keeps the service running past an unbind; BIND_AUTO_CREATE creates it for
        // the bind if needed.
        instance.bindService(intent, instance, BIND_AUTO_CREATE);
    }

    // Screen off with the lock on: the lock view is back when the screen returns.
    public static void resetLock() {
        launchLockScreen();
    }

    public final void showLockView() {
        lockScreen.showClockAndWallpaper(lockScreen.lockView);
        // The flag guards addView, which throws for a view that is already attached.
        if (!lockScreen.lockViewShown) {
            lockScreen.windowManager.addView(lockScreen.lockView, lockScreen.layoutParams);
            lockScreen.lockViewShown = true;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast works only for the binder of the in-process service, which carries the service
        // object.
        lockScreen = ((ServiceBinder) binder).service;
        showLockView();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        lockScreen = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Ads need the network; without it the screens collapse their banner rows.
    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }
}
