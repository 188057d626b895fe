/*
 * Subclasses hold one screen change in launchSettings, which AdManager.showInterstitial calls
 * once.
 */
package app.actions;

/**
 * A navigation that AdManager runs when the interstitial step is reached.
 */
public abstract class DeferredAction {
    public abstract void launchSettings();
}
