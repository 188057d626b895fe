// Stand-in for Google's consent SDK: the error a consent request or form reports.
package com.google.android.gms.internal.ads;

public final class lp0 {
    public final int code;
    public final String message;

    public lp0(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
