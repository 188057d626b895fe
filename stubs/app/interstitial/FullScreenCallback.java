// Stand-in for Google's Mobile Ads SDK: the callback of a shown full-screen ad.
package app.interstitial;

public abstract class FullScreenCallback {
    public abstract void onAdFailedToShow();

    public abstract void onAdShown();

    public abstract void onAdDismissed();
}
