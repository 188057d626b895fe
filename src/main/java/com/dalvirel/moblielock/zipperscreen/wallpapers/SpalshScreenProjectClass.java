/*
 * Splash activity that starts the ads client once per process, then either asks for a consent-info
 * update or, when the "getLoadAdShared" preference is already true, goes straight to loading a
 * rewarded ad. Initialization state lives in the shared AdsSettingManager singleton, so a later
 * splash instance only queues its listener or logs adapter statuses. navigateNext chooses the next
 * activity from the runtime permission state, and showConsentForm loads the pending consent form
 * on the main thread. The consent and ad callbacks are each handed this activity.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.InitSwitch;

import components.AdsInitListener;
import components.ConsentCallback;

import ads.AdRequestBuilder;
import ads.AdLoadWrapper;
import ads.RequestSettings;

import app.listeners.AdLoadCallbackImpl;
import app.listeners.SplashConsentListener;
import app.interstitial.AdLoader;

import forms.FormLoadedListener;

import adsclient.AdsSettingManager;
import adsclient.ClientSettings;
import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.RequestConfigParcel;

import compat.PermissionCheck;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import consent.ConsentComponents;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormLoader;
import consent.FormManager;
import consent.FormRequest;
import consent.FormSpec;
import consent.MainThread;

import consentparams.RequestParameters;

public class SpalshScreenProjectClass extends Activity {
    /**
     * Set in onCreate when the consent update is requested; it stays null when the preference
     * sends the flow straight to loadRewardedAd.
     */
    public ConsentInfo consentInfo;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutsplashscreen);
        AdsInitListener initializationListener = new AdsInitListener();
        // Start the ads SDK initialization unless it is already running or done
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Decided inside the lock but acted on after it, so only the caller that flips
        // initializing to true does the setup; a second splash opened while the first is still
        // initializing just joins the listener list.
        boolean startInitialization = false;
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.listeners.add(initializationListener);
            } else if (settingManager.initialized) {
                Log.d("working", "" + settingManager.getStatus().adapterStatuses());
            } else {
                settingManager.initializing = true;
                settingManager.listeners.add(initializationListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // Client setup and the choice of initialization thread both run while holding
            // settingLock.
            synchronized (settingManager.settingLock) {
                try {
                    settingManager.ensureClient(this);
                    settingManager.client.setInitializationCallback(new InitCallback(settingManager));
                    settingManager.client.setAdapterCreator(new AdapterCreator());
                    RequestSettings requestSettings = settingManager.requestConfig;
                    // The configuration parcel is pushed only when at least one of the two tags
                    // differs from -1; with both at -1 the call is skipped.
                    if (requestSettings.childDirectedTag != -1 || requestSettings.underAgeTag != -1) {
                        try {
                            settingManager.client.setRequestConfiguration(new RequestConfigParcel(requestSettings));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A failure here is only logged, so flag loading and the initialization below
                    // still run.
                    AdsLog.warning("MobileAdsSettingManager initialization failed", e);
                }
                ClientFlags.load(this);
                // The background executor is tried first, then the secondary one, each only when
                // the initOffMainThread flag is also on; InitTask gets 0 or 1 to match the branch
                // that created it.
                if ((Boolean) InitSwitch.background.get() && (Boolean) ClientSettings.instance.flags.get(ClientFlags.initOffMainThread)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new InitTask(settingManager, this, 0));
                } else if ((Boolean) InitSwitch.secondary.get() && (Boolean) ClientSettings.instance.flags.get(ClientFlags.initOffMainThread)) {
                    AdsExecutors.secondary.execute(new InitTask(settingManager, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    // Falls back to initializing synchronously inside onCreate.
                    settingManager.initializeOnCurrentThread(this);
                }
            }
        }
        // A missing "getLoadAdShared" key reads as false, so a first launch takes the consent
        // path.
        SharedPreferences pref = getSharedPreferences("LoadAdShared",MODE_PRIVATE);
        Boolean bAd = pref.getBoolean("getLoadAdShared", false);
        if (!bAd) {
            RequestParameters requestParameters = new RequestParameters();
            requestParameters.underAge = false;
            requestParameters.appId = null;
            requestParameters.debugSettings = null;
            // The consent info comes from the shared ConsentComponents provider; the outcome goes
            // to ConsentCallback and SplashConsentListener, both built with this activity.
            consentInfo = (ConsentInfo) ConsentComponents.get(this).consentInfoProvider.get();
            consentInfo.requestUpdate(
                    this,
                    requestParameters,
                    new ConsentCallback(this),
                    new SplashConsentListener(this));

        } else {
            loadRewardedAd();
        }
    }

    // Loads a rewarded ad when ads can be shown, otherwise continues to the next screen
    public final void loadRewardedAd() {
        try {
        if (MainApplicationProjectClass.canShowAds(getApplicationContext())) {
            AdLoadWrapper adRequest = new AdLoadWrapper(new AdRequestBuilder());
            AdLoader.load(
                    this,
                    getString(R.string.video_ad_unit_id),
                    adRequest,
                    new AdLoadCallbackImpl(this, 0));
        } else {
            navigateNext();
        }
        } catch (Exception e) {
            // Any exception, checked or not, leaves this method wrapped in a RuntimeException
            // rather than being swallowed.
            throw new RuntimeException(e);
        }
    }
    /**
     * Loads the consent form pending in FormManager; a call from a non-main thread throws
     * IllegalStateException before any form is read. With no pending form, a ConsentError with
     * code 3 goes to ConsentCallback.onFormError and nothing is loaded.
     */
    public final void showConsentForm() {
        FormLoadedListener formLoadedListener = new FormLoadedListener(this);
        ConsentCallback finalOnConsentFormDismissedListener = new ConsentCallback(this);
        FormManager formManager =
                (FormManager) ConsentComponents.get(this).formManagerProvider.get();
        Handler mainHandler = MainThread.handler;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormSpec formSpec = formManager.pendingForm.get();
        if (formSpec == null) {
            finalOnConsentFormDismissedListener.onFormError(
                    new ConsentError("No available form can be built.", 3).toFormError());
        } else {
            FormRequest formRequest =
                    (FormRequest) formManager.formRequestProvider.get();
            formRequest.form = formSpec;
            ((FormLoader) formRequest.component().loaderProvider.get())
                    .load(formLoadedListener, finalOnConsentFormDismissedListener);
        }
    }

    /**
     * Sends the user to MainScreensProjectClass when the needed permission is held,
     * PermissionProjectClass otherwise. On API 33 and up only READ_MEDIA_IMAGES counts; on 23 to
     * 32 both storage permissions must be granted; below 23 permission stays true because those
     * grants come with install.
     */
    public final void navigateNext() {
        boolean permission = true;

        // Check storage or media permission based on Android version
        if (Build.VERSION.SDK_INT >= 33) {
            permission = PermissionCheck.check(
                    this,
                    mediaPermissions[0]
            ) == PackageManager.PERMISSION_GRANTED;

        } else if (Build.VERSION.SDK_INT >= 23) {
            int write = PermissionCheck.check(
                    this, storagePermissions[0]);
            int read = PermissionCheck.check(
                    this, storagePermissions[1]);

            permission = write == PackageManager.PERMISSION_GRANTED
                    && read == PackageManager.PERMISSION_GRANTED;
        }

        if (permission) {
            Intent main= new Intent(this,MainScreensProjectClass.class);
            // NEW_TASK plus CLEAR_TOP, then finish(), so the splash does not stay on the back
            // stack in either branch.
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            finish();
        } else {
            Intent permission1= new Intent(this,PermissionProjectClass.class);
            permission1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            permission1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(permission1);
            finish();
        }
    }
    /**
     * Order matters: navigateNext reads index 0 as the write check and index 1 as the read check.
     */
    public final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES
    };

}
