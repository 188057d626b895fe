// Stand-in for the consent SDK's executor holder (compile-only).
package app.consent;

import com.google.android.gms.internal.ads.SdkExecutor;

public class ExecutorHolder {
    public static final SdkExecutor executor = new SdkExecutor();
}
