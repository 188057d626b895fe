// Stand-in for androidx.core's permission request: asks the platform.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; ActivityCompat answers older devices itself with the current grants.
        activity.requestPermissions(permissions, requestCode);
    }
}
