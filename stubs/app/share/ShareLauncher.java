// Stand-in for the share helper library's launcher (compile-only).
package app.share;

import android.content.Context;
import android.content.Intent;

public class ShareLauncher {
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
