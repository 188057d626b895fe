// Stand-in for the Google Mobile Ads SDK's overlay bridge (compile-only).
package app.overlay;

import android.util.Log;

import java.util.Map;

public class OverlayBridge {
    public String sessionToken;
    public Object extra;
    public boolean active;

    public void dispatch(String event, Map<?, ?> params) {
        Log.d("OverlayBridge", event + " " + params);
    }
}
