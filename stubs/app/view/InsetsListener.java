// Stand-in for the androidx core window-insets listener (compile-only).
package app.view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
