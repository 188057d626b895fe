// Stand-in for the androidx core window-insets implementation (compile-only).
package app.view;

import android.view.WindowInsets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
