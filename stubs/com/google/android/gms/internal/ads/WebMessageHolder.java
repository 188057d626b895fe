// Stand-in for the Google Mobile Ads SDK's web message holder (compile-only).
package com.google.android.gms.internal.ads;

import app.common.HandleWrapper;

public class WebMessageHolder {
    public final int type;
    public final Object data;
    public final HandleWrapper[] ports;

    public WebMessageHolder(String data, HandleWrapper[] ports) {
        this.type = 0;
        this.data = data;
        this.ports = ports;
    }

    public WebMessageHolder(byte[] data, HandleWrapper[] ports) {
        this.type = 1;
        this.data = data;
        this.ports = ports;
    }
}
