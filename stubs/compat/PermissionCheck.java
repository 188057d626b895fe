// Stand-in for androidx.core's permission check: asks the platform.
package compat;

import android.content.Context;

public final class PermissionCheck {
    public static int check(Context context, String permission) {
        // Needs API 23; ContextCompat uses checkPermission on older devices.
        return context.checkSelfPermission(permission);
    }
}
