/*
 * Broadcast receiver for the lock service, where the code picks which broadcast it handles. Code 0
 * reacts to screen-off by resetting the lock and revealing ZipperPinView's overlay. Any other code
 * reads the phone call state, hiding the service's lock view while ringing and adding it back when
 * the call is idle. Both paths act only while the Chalu_che preference in Common_names equals
 * Chalu_che, ignoring case.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewManager;

import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ServicesProjectClass;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int action;
    public final ServicesProjectClass service;

    public ScreenStateReceiver(ServicesProjectClass service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    SharedPreferences prefs = context.getSharedPreferences("Common_names", Context.MODE_PRIVATE);
                    // The default differs by platform. From API 23 a missing value reads as
                    // Off_che, and below it as Chalu_che, so older devices treat the lock as on
                    // until it is turned off.
                    String lockStatus = Build.VERSION.SDK_INT >= 23 ? prefs.getString("Chalu_che", "Off_che") : prefs.getString("Chalu_che", "Chalu_che");
                    if (lockStatus.equalsIgnoreCase("Chalu_che")) {
                        // With the lock enabled, screen-off resets the lock and makes the overlay
                        // visible, so it is showing when the screen returns.
                        MainApplicationProjectClass.resetLock();
                        View overlayLayout = ZipperPinView.overlayLayout;
                        if (overlayLayout != null) {
                            overlayLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                // Any other action, such as screen-on, is ignored.
                return;
            default:
                String str1 = intent.getStringExtra("state");
                // The state extra must be present, since equals is called on it directly. Off-hook
                // states match neither test and change nothing.
                if (str1.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    service.hideLockView();
                } else if (str1.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    SharedPreferences prefs = context.getSharedPreferences("Common_names", Context.MODE_PRIVATE);
                    String lockStatus = Build.VERSION.SDK_INT >= 23 ? prefs.getString("Chalu_che", "Off_che") : prefs.getString("Chalu_che", "Chalu_che");
                    if (lockStatus.equalsIgnoreCase("Chalu_che")) {
                        ViewManager viewManager = service.windowManager;
                        if (viewManager != null) {
                            View lockView = service.lockView;
                            // lockViewShown keeps the view from being added twice, which
                            // WindowManager rejects with an exception.
                            if (lockView != null && !service.lockViewShown) {
                                // The pull and the PIN hide the view through the application's
                                // lockScreen, which no binding may have set yet.
                                MainApplicationProjectClass.instance.lockScreen = service;
                                viewManager.addView(lockView, service.layoutParams);
                                // Set after addView, so a failed add leaves the flag false.
                                service.lockViewShown = true;
                            }
                        }
                    }
                }
                return;
        }
    }
}
