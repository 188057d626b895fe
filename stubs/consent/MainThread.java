// Stand-in for Google's consent SDK: its handler on the main thread.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
