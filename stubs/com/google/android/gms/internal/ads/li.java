// Stand-in for Google's Mobile Ads SDK: the client flags; every flag is off here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.ClientSettings;

public final class li {
    public static final hi ja = new hi("init_off_main_thread", Boolean.FALSE);
    public static final hi Ba = new hi("keep_overlay_token", Boolean.FALSE);

    // Loads the flags' values for this context: the defaults.
    public static void a(Context context) {
        ClientSettings.instance.flags.putIfAbsent(ja, ja.defaultValue);
        ClientSettings.instance.flags.putIfAbsent(Ba, Ba.defaultValue);
    }
}
