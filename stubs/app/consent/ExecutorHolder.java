// Stand-in for the consent SDK's executor holder (compile-only).
package app.consent;

import com.google.android.gms.internal.ads.m60;

public class ExecutorHolder {
    public static final m60 executor = new m60();
}
