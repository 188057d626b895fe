// Stand-in for Google's Mobile Ads SDK: the banner view. No ad server exists here, so every load
// reports "no fill" to the listener, later on the main looper.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.interstitial.AdLoader;

public class AdView extends FrameLayout implements AdLifecycle {
    public String adUnitId;
    public AdSize adSize;
    public DialogEventCallbacks listener;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(DialogEventCallbacks listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadWrapper request) {
        AdLoader.later(() -> {
            if (listener != null && !destroyed) {
                listener.onLoadFailed(AdLoadError.noFill());
            }
        });
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
