// Stand-in for Google's Mobile Ads SDK: the client flags; every flag is off here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.ClientSettings;

public final class ClientFlags {
    public static final ClientFlag initOffMainThread = new ClientFlag("init_off_main_thread", Boolean.FALSE);
    public static final ClientFlag keepOverlayToken = new ClientFlag("keep_overlay_token", Boolean.FALSE);

    // Loads the flags' values for this context: the defaults.
    public static void load(Context context) {
        ClientSettings.instance.flags.putIfAbsent(initOffMainThread, initOffMainThread.defaultValue);
        ClientSettings.instance.flags.putIfAbsent(keepOverlayToken, keepOverlayToken.defaultValue);
    }
}
