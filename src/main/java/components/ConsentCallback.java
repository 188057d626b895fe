/*
 * Carries the splash screen into both consent callbacks and builds a fresh helper or listener
 * around it on each call, so it holds no other state.
 */
package components;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;

import app.compat.ProxyAdapter;
import app.listeners.SplashConsentListener;
import app.listeners.SplashLaunchHelper;
import consent.ConsentInfo;
import consent.FormError;
import consent.FormLoader;

/**
 * Consent listener of the splash. A finished consent update goes on through SplashLaunchHelper; a
 * form that is dismissed or cannot be built goes on to the ads, as SplashConsentListener does.
 */
public final class ConsentCallback implements ConsentInfo.UpdateListener, FormLoader.ErrorListener {
    public final SpalshScreenProjectClass splash;

    public ConsentCallback(SpalshScreenProjectClass splash) {
        this.splash = splash;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        new SplashLaunchHelper(new ProxyAdapter(0, splash)).proceedAfterConsent();
    }

    @Override
    public void onFormError(FormError error) {
        // The FormError is passed on unchanged, so onInitComplete sees the same failure.
        new SplashConsentListener(splash).onInitComplete(error);
    }
}
