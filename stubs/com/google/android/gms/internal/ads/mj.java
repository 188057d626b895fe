// Stand-in for Google's Mobile Ads SDK: a switch for off-thread initialization; both are off.
package com.google.android.gms.internal.ads;

public final class mj {
    public static final mj a = new mj(Boolean.FALSE);
    public static final mj b = new mj(Boolean.FALSE);
    public final Object value;

    public mj(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
