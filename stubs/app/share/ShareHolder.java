// Stand-in for the share helper library's holder (compile-only).
package app.share;

import android.content.Context;

public class ShareHolder {
    public final Context context;

    public ShareHolder(Context context) {
        this.context = context;
    }
}
