// Stand-in for the Google Mobile Ads SDK's overlay event (compile-only).
package com.google.android.gms.internal.ads;

public class OverlayEvent {
    public final int code;
    public final String token;

    public OverlayEvent(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
