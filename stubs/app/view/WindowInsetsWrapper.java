// Stand-in for the androidx core window-insets wrapper (compile-only).
package app.view;

public class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }
}
