// Stand-in for the Google Mobile Ads SDK's latency listener (compile-only).
package com.google.android.gms.internal.ads;

public interface LatencyListener {
    void onSuccess(int code, long startTime);

    void onFailure(int code, long startTime, String message);
}
