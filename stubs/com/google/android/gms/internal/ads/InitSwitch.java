// Stand-in for Google's Mobile Ads SDK: a switch for off-thread initialization; both are off.
package com.google.android.gms.internal.ads;

public final class InitSwitch {
    public static final InitSwitch background = new InitSwitch(Boolean.FALSE);
    public static final InitSwitch secondary = new InitSwitch(Boolean.FALSE);
    public final Object value;

    public InitSwitch(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
