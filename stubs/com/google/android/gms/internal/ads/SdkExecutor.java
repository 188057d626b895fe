// Stand-in for the Google Mobile Ads SDK's executor (compile-only).
package com.google.android.gms.internal.ads;

public class SdkExecutor {
}
