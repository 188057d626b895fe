/*
 * Logs the ads SDK's adapter statuses under the tag "working" once its start-up finishes; it
 * changes no state.
 */
package components;

import android.util.Log;

import adsclient.AdsSettingManager;

/**
 * Told by the ads SDK when its start-up is done; it only logs the adapter states, as the splash
 * does when the SDK was already initialized.
 */
public final class AdsInitListener implements AdsSettingManager.InitListener {
    @Override
    public void onInitializationComplete(AdsSettingManager.Status status) {
        Log.d("working", "" + status.adapterStatuses());
    }
}
