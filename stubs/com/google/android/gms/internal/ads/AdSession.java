// Stand-in for the Google Mobile Ads SDK's ad session (compile-only).
package com.google.android.gms.internal.ads;

public class AdSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
