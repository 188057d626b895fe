/*
 * Deferred action that opens another screen and finishes the current one. Mode selects both the
 * target's type and the screens. Modes 0 to 3 open settings from the colour clock or date colour
 * activity. Modes 0 and 2 reach it through an ActivityHolder and first post an ActionRunnable with
 * code 17 or 18. Modes 1 and 3 reach it through the DialogActionListener or ColorDialogListener
 * that queued them. Mode 4 goes from settings to passcode setup, and any other mode goes from
 * sounds to settings.
 */
package app.listeners;

import android.content.Intent;

import app.actions.DeferredAction;
import app.holders.ActivityHolder;
import app.tasks.ActionRunnable;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ColorClockProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.DateColorProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SetPasscodeProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SettingsProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SoundsProjectClass;

public final class SettingsLauncher extends DeferredAction {
    /**
     * Its type depends on mode; a wrong pairing fails with ClassCastException at the first cast.
     */
    public final Object target;
    public final int mode;

    public SettingsLauncher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void launchSettings() {
        Object target = this.target;
        switch (mode) {
            case 0: {
                ActivityHolder activityHolder = (ActivityHolder) target;
                ((ColorClockProjectClass) activityHolder.owner).runOnUiThread(new ActionRunnable(17, this));
                ColorClockProjectClass colorClockProjectClass = (ColorClockProjectClass) activityHolder.owner;
                Intent intent = new Intent(colorClockProjectClass, SettingsProjectClass.class);
                colorClockProjectClass.startActivity(intent);
                // Finishing after startActivity makes the settings screen replace this one instead
                // of stacking on it.
                colorClockProjectClass.finish();
                return;
            }
            case 1: {
                DialogActionListener dialogActionListener = (DialogActionListener) target;
                // The listener's activity field is typed Object. When it was built with the first
                // constructor, it holds the colour clock activity.
                Intent intent = new Intent((ColorClockProjectClass) dialogActionListener.activity, SettingsProjectClass.class);
                Object activity = dialogActionListener.activity;
                ((ColorClockProjectClass) activity).startActivity(intent);
                ((ColorClockProjectClass) activity).finish();
                return;
            }
            case 2: {
                ActivityHolder activityHolder = (ActivityHolder) target;
                ((DateColorProjectClass) activityHolder.owner).runOnUiThread(new ActionRunnable(18, this));
                DateColorProjectClass dateColorProjectClass = (DateColorProjectClass) activityHolder.owner;
                Intent intent = new Intent(dateColorProjectClass, SettingsProjectClass.class);
                dateColorProjectClass.startActivity(intent);
                dateColorProjectClass.finish();
                return;
            }
            case 3: {
                ColorDialogListener colorDialogListener = (ColorDialogListener) target;
                Intent intent = new Intent(colorDialogListener.activity, SettingsProjectClass.class);
                DateColorProjectClass dateColorProjectClass = colorDialogListener.activity;
                dateColorProjectClass.startActivity(intent);
                dateColorProjectClass.finish();
                return;
            }
            case 4: {
                SettingsProjectClass settingsProjectClass = (SettingsProjectClass) target;
                settingsProjectClass.startActivity(new Intent(settingsProjectClass, SetPasscodeProjectClass.class));
                settingsProjectClass.finish();
                return;
            }
            // Default covers every mode other than 0 to 4, including negative ones.
            default: {
                SoundsProjectClass soundsProjectClass = (SoundsProjectClass) target;
                soundsProjectClass.startActivity(new Intent(soundsProjectClass, SettingsProjectClass.class));
                soundsProjectClass.finish();
                return;
            }
        }
    }
}
