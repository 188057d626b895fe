// Stand-in for Google's Mobile Ads SDK: its log.
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
