// Stand-in for the Google Mobile Ads SDK's session flag (compile-only).
package com.google.android.gms.internal.ads;

public class SessionFlag {
    public static Boolean value = Boolean.FALSE;
}
