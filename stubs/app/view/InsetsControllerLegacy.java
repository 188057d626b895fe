// Stand-in for the androidx core window-insets controller before API 30 (compile-only).
package app.view;

import android.view.View;

public class InsetsControllerLegacy {
    public final View view;

    public InsetsControllerLegacy(View view) {
        this.view = view;
    }
}
