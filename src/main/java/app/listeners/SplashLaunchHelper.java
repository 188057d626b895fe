package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;

import app.compat.ProxyAdapter;
import consent.ConsentInfo;

// Checks the stored consent status on the splash screen, then continues with showConsentForm().
public final class SplashLaunchHelper {
    public final ProxyAdapter splashHolder;

    public SplashLaunchHelper(ProxyAdapter splashHolder) {
        this.splashHolder = splashHolder;
    }

    // If the consent info is ready and its status is 3, marks ads as loadable and loads them;
    // showConsentForm() is called afterwards in every case
    public final void proceedAfterConsent() {
        // splashHolder.target must be a SpalshScreenProjectClass.
        ConsentInfo consentInfoHolder = ((SpalshScreenProjectClass) this.splashHolder.target).consentInfo;
        boolean ready;
        // Only the ready flag is read under the lock; the stored status is read after the lock is
        // released.
        synchronized (consentInfoHolder.lock) {
            ready = consentInfoHolder.ready;
        }
        if (ready) {
            // Only status 3 loads ads, and a missing key reads as 0 and skips. apply writes to
            // disk asynchronously, so the flag may not be persisted when loadRewardedAd runs.
            if (consentInfoHolder.storage.preferences.getInt("consent_status", 0) == 3) {
                SharedPreferences.Editor edit = ((SpalshScreenProjectClass) this.splashHolder.target).getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE).edit();
                edit.putBoolean("getLoadAdShared", true);
                edit.apply();
                ((SpalshScreenProjectClass) this.splashHolder.target).loadRewardedAd();
            }
        }
        ((SpalshScreenProjectClass) this.splashHolder.target).showConsentForm();
    }
}
