// Stand-in for the Play services AppSet service proxy (compile-only).
package app.appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
