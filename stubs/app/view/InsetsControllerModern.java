// Stand-in for the androidx core window-insets controller from API 30 (compile-only).
package app.view;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerModern {
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerModern(View view) {
        this.view = view;
    }
}
