// Stand-in for the Google Mobile Ads SDK's web message holder (compile-only).
package com.google.android.gms.internal.ads;

import app.common.HandleWrapper;

public class bw0 {
    public final int j;
    public final Object l;
    public final HandleWrapper[] ports;

    public bw0(String data, HandleWrapper[] ports) {
        this.j = 0;
        this.l = data;
        this.ports = ports;
    }

    public bw0(byte[] data, HandleWrapper[] ports) {
        this.j = 1;
        this.l = data;
        this.ports = ports;
    }
}
