// Stand-in for the androidx CoordinatorLayout child layout params (compile-only).
package app.layout;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
