package app.listeners;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;
import consent.FormError;

// Triggers the splash screen's ad loading when the listener is called.
public final class SplashConsentListener implements startup.InitCompleteListener {
    public final SpalshScreenProjectClass splashScreen;

    public SplashConsentListener(SpalshScreenProjectClass splashScreen) {
        this.splashScreen = splashScreen;
    }

    /**
     * The ad load starts whatever error value is passed in.
     */
    @Override
    public void onInitComplete(FormError error) {
        this.splashScreen.loadRewardedAd();
    }
}
