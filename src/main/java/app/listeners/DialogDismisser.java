/*
 * Closes the static loading or progress dialog of one of seven screens when an ad event reports a
 * load failure or a dismissal. The kind chosen at construction picks the screen, and any value
 * above 5 or below 0 falls to ThemesProjectClass. onLoadFailed and dismissDialog run the same
 * switch, so either event leaves the selected dialog closed; the remaining callbacks do nothing.
 * The dialogs are static fields, so the listener needs no screen instance and acts on whatever
 * dialog that class last stored.
 */
package app.listeners;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ColorClockProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.DateColorProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainScreensProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SetPasscodeProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.SoundsProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ThemesProjectClass;

// Safely dismisses one screen's static loading dialog from the event callbacks.
public final class DialogDismisser extends ads.DialogEventCallbacks {

    /**
     * Values outside 0 to 5, including negatives, select ThemesProjectClass.
     */
    public final int kind; // selects the screen whose dialog is dismissed

    public DialogDismisser(int kind) {
        this.kind = kind;
    }

    /**
     * Opening needs no dialog handling; the dialog stays up until a failure or dismissal event
     * arrives.
     */
    @Override
    public void onOpened() {
    }

    @Override
    public void onLoadFailed(ads.AdLoadError error) {
        // The error argument is ignored; only kind decides which dialog is closed.
        switch (kind) {
            case 0: // BackListProjectClass
                // Some screens keep their dialog in loadingDialog and others in progressDialog, so
                // each branch names its own class's field. The null check covers a static field
                // that was never set, and isShowing skips a dialog that is already closed.
                if (BackListProjectClass.loadingDialog != null
                        && BackListProjectClass.loadingDialog.isShowing()) {
                    BackListProjectClass.loadingDialog.dismiss();
                }
                break;
            case 1: // ColorClockProjectClass
                if (ColorClockProjectClass.progressDialog != null
                        && ColorClockProjectClass.progressDialog.isShowing()) {
                    ColorClockProjectClass.progressDialog.dismiss();
                }
                break;
            case 2: // DateColorProjectClass
                if (DateColorProjectClass.progressDialog != null
                        && DateColorProjectClass.progressDialog.isShowing()) {
                    DateColorProjectClass.progressDialog.dismiss();
                }
                break;
            case 3: // MainScreensProjectClass
                if (MainScreensProjectClass.progressDialog != null
                        && MainScreensProjectClass.progressDialog.isShowing()) {
                    MainScreensProjectClass.progressDialog.dismiss();
                }
                break;
            case 4: // SetPasscodeProjectClass
                if (SetPasscodeProjectClass.progressDialog != null
                        && SetPasscodeProjectClass.progressDialog.isShowing()) {
                    SetPasscodeProjectClass.progressDialog.dismiss();
                }
                break;
            case 5: // SoundsProjectClass
                if (SoundsProjectClass.loadingDialog != null
                        && SoundsProjectClass.loadingDialog.isShowing()) {
                    SoundsProjectClass.loadingDialog.dismiss();
                }
                break;
            default: // ThemesProjectClass
                if (ThemesProjectClass.loadingDialog != null
                        && ThemesProjectClass.loadingDialog.isShowing()) {
                    ThemesProjectClass.loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void dismissDialog() {
        // Uses the same screen selection and checks as onLoadFailed, so whichever event arrives
        // first closes the dialog and a later one finds it not showing.
        switch (kind) {
            case 0: // BackListProjectClass
                if (BackListProjectClass.loadingDialog != null
                        && BackListProjectClass.loadingDialog.isShowing()) {
                    BackListProjectClass.loadingDialog.dismiss();
                }
                break;
            case 1: // ColorClockProjectClass
                if (ColorClockProjectClass.progressDialog != null
                        && ColorClockProjectClass.progressDialog.isShowing()) {
                    ColorClockProjectClass.progressDialog.dismiss();
                }
                break;
            case 2: // DateColorProjectClass
                if (DateColorProjectClass.progressDialog != null
                        && DateColorProjectClass.progressDialog.isShowing()) {
                    DateColorProjectClass.progressDialog.dismiss();
                }
                break;
            case 3: // MainScreensProjectClass
                if (MainScreensProjectClass.progressDialog != null
                        && MainScreensProjectClass.progressDialog.isShowing()) {
                    MainScreensProjectClass.progressDialog.dismiss();
                }
                break;
            case 4: // SetPasscodeProjectClass
                if (SetPasscodeProjectClass.progressDialog != null
                        && SetPasscodeProjectClass.progressDialog.isShowing()) {
                    SetPasscodeProjectClass.progressDialog.dismiss();
                }
                break;
            case 5: // SoundsProjectClass
                if (SoundsProjectClass.loadingDialog != null
                        && SoundsProjectClass.loadingDialog.isShowing()) {
                    SoundsProjectClass.loadingDialog.dismiss();
                }
                break;
            default: // ThemesProjectClass
                if (ThemesProjectClass.loadingDialog != null
                        && ThemesProjectClass.loadingDialog.isShowing()) {
                    ThemesProjectClass.loadingDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Close, resume and destroy events need no dialog handling, so these bodies are empty.
     */
    @Override
    public void onClosed() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onDestroyed() {
    }
}
