// Stand-in for the Play services client supervisor's connection registry (compile-only).
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

import app.listeners.MessageCallback;

public class ConnectionRegistry {
    public final HashMap<ConnectionKey, ConnectionRecord> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final Tracker tracker = new Tracker();

    public ConnectionRegistry(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper(), new MessageCallback(this));
    }

    public static class Tracker {
        public void unbindService(Context context, ServiceConnection connection) {
            // Unbind errors reach the caller here; the Play services tracker catches them.
            context.unbindService(connection);
        }
    }
}
