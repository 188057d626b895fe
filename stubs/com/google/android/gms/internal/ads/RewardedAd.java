// Stand-in for Google's Mobile Ads SDK: a rewarded ad. No ad server exists here, so every load
// reports "no fill", later on the main looper. A shown ad grants nothing by itself: only a test's
// own call of rewardListener.applySavedSelection() stands for a watched video.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdLoadError;
import ads.AdLoadWrapper;
import app.common.SelectionCallback;
import app.interstitial.AdLoadCallback;
import app.interstitial.AdLoader;

public final class RewardedAd {
    public SelectionCallback rewardListener;

    public static void load(Context context, String adUnitId, AdLoadWrapper request, AdLoadCallback callback) {
        AdLoader.later(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    // Shows the ad; the listener hears of a reward only when the user has earned one.
    public void show(Activity activity, SelectionCallback rewardListener) {
        // Nothing appears and no callback fires; the Mobile Ads SDK opens an ad activity here.
        this.rewardListener = rewardListener;
    }
}
