// Stand-in for the Google Mobile Ads SDK's JavaScript session service holder (compile-only).
package com.google.android.gms.internal.ads;

public class e00 {
    public final Object j;

    public e00(Object j) {
        this.j = j;
    }
}
