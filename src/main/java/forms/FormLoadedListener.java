/*
 * Receives a loaded consent form from FormLoader and shows it on the splash screen.
 */
package forms;

import com.dalvirel.moblielock.zipperscreen.wallpapers.SpalshScreenProjectClass;

import components.ConsentCallback;
import consent.FormLoader;
import consent.FormSpec;

/**
 * Shows a consent form once it has loaded; its dismissal goes to the splash's ConsentCallback.
 */
public final class FormLoadedListener implements FormLoader.LoadListener {
    public final SpalshScreenProjectClass splash;

    public FormLoadedListener(SpalshScreenProjectClass splash) {
        this.splash = splash;
    }

    @Override
    public void onFormLoaded(FormSpec form) {
        // Each shown form gets its own ConsentCallback, built around the same splash.
        form.show(splash, new ConsentCallback(splash));
    }
}
