// Stand-in for Google's Mobile Ads SDK: the load callback of full-screen (interstitial and
// rewarded) ads.
package app.interstitial;

import ads.AdLoadError;

public abstract class AdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
