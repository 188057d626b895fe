// Stand-in for the Play services argument checks (compile-only).
package app.common;

import android.text.TextUtils;

public class Preconditions {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
