// Stand-in for the Google Mobile Ads SDK's logger (compile-only).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class fs0 {
    public static void X(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
