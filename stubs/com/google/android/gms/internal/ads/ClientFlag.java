// Stand-in for Google's Mobile Ads SDK: the key of one client flag.
package com.google.android.gms.internal.ads;

public final class ClientFlag {
    public final String name;
    public final Object defaultValue;

    public ClientFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
