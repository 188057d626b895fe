// Stand-in for the androidx core view helper (compile-only).
package app.view;

import java.lang.reflect.Field;

public class ViewHelper {
    public static Field cachedField;
}
