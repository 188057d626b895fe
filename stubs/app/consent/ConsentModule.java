// Stand-in for the consent SDK's application module (compile-only).
package app.consent;

import android.app.Application;

public class ConsentModule {
    public final Application application;

    public ConsentModule(Application application) {
        this.application = application;
    }
}
