// Stand-in for the Play services client supervisor's service connection record (compile-only).
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public class ConnectionRecord implements ServiceConnection {
    public final ConnectionRegistry registry;
    public final ConnectionKey key;
    public final Set<Object> clients = new HashSet<>();
    public ComponentName componentName;
    public boolean bound;
    public int state;

    public ConnectionRecord(ConnectionRegistry registry, ConnectionKey key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Drops the binder and tells no client; Play services forwards the connection to each.
        componentName = name;
        state = 1;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        componentName = name;
        state = 2;
    }
}
