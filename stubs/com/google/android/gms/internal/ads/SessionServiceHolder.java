// Stand-in for the Google Mobile Ads SDK's JavaScript session service holder (compile-only).
package com.google.android.gms.internal.ads;

public class SessionServiceHolder {
    public final Object service;

    public SessionServiceHolder(Object service) {
        this.service = service;
    }
}
