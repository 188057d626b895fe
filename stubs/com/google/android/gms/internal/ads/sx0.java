// Stand-in for the Google Mobile Ads SDK's overlay event (compile-only).
package com.google.android.gms.internal.ads;

public class sx0 {
    public final int a;
    public final String b;

    public sx0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
