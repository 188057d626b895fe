// Stand-in for Google's Mobile Ads SDK: initialization run on another thread.
package adsclient;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitTask(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeOnCurrentThread(context);
    }
}
