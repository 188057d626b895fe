// Stand-in for Google's Mobile Ads SDK: the banner's ad listener.
package ads;

public abstract class DialogEventCallbacks {
    public void onOpened() {
    }

    public void onLoadFailed(AdLoadError error) {
    }

    // Called when an ad has loaded.
    public void dismissDialog() {
    }

    public void onClosed() {
    }

    public void onResumed() {
    }

    public void onDestroyed() {
    }
}
