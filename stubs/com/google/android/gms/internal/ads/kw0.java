// Stand-in for the Google Mobile Ads SDK's latency listener (compile-only).
package com.google.android.gms.internal.ads;

public interface kw0 {
    void b(int code, long startTime);

    void k(int code, long startTime, String string);
}
