/*
 * Sends handler messages to one of three targets. In mode 0, arg1 picks an image from
 * ZipperPinView's themeImages row for the current themeIndex, and the view records arg1 as
 * imageLevel. In mode 1, code 0 removes a connection record that has no clients, unbinding it
 * first if it is bound. Code 1 reports a record still in state 3 as disconnected after a timeout.
 * Each lookup and change holds the lock of the registry's connections map.
 */
package app.listeners;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.common.Preconditions;
import app.connection.ConnectionKey;
import app.connection.ConnectionRecord;
import app.connection.ConnectionRegistry;
import app.reconnect.ServiceHolder;
import util.ObjectUtils;

/**
 * Handler callback. The mode picks the target type and what messages mean: 0 is
 * ZipperPinView, 1 is ConnectionRegistry, and any other mode is ServiceHolder.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object target;
    public final int mode;

    public MessageCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only code 0 is handled; other codes return false.
     */
    private final boolean handleDefaultMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        ServiceHolder serviceHolder = (ServiceHolder) this.target;
        ObjectUtils.checkNotNull(message.obj);
        synchronized (serviceHolder.lock) {
            ObjectUtils.checkNotNull(serviceHolder.service);
            throw null;
        }
    }

    private final boolean handleServiceMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            // Code 1 is the timeout path. It returns true even when no record matches or the
            // record has left state 3.
            synchronized (((ConnectionRegistry) this.target).connections) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ConnectionRecord connectionRecord = (ConnectionRecord) ((ConnectionRegistry) this.target).connections.get(connectionKey);
                if (connectionRecord != null && connectionRecord.state == 3) {
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(connectionKey)), new Exception());
                    ComponentName componentName = connectionRecord.componentName;
                    if (componentName == null) {
                        connectionKey.getClass();
                        componentName = null;
                    }
                    // Without a stored component name, one is built from the key's packageName
                    // with class name "unknown"; checkNotEmpty rejects an empty package name.
                    if (componentName == null) {
                        String packageName = connectionKey.packageName;
                        Preconditions.checkNotEmpty(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    connectionRecord.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        synchronized (((ConnectionRegistry) this.target).connections) {
            ConnectionKey connectionKey = (ConnectionKey) message.obj;
            ConnectionRecord connectionRecord = (ConnectionRecord) ((ConnectionRegistry) this.target).connections.get(connectionKey);
            // Only a record with no clients left when the message runs is removed; a record that
            // gained a client meanwhile is kept.
            if (connectionRecord != null && connectionRecord.clients.isEmpty()) {
                if (connectionRecord.bound) {
                    ConnectionKey recordKey = connectionRecord.key;
                    // Any pending code 1 message for this key is removed from the registry's
                    // handler before unbinding. The record is then marked unbound with state 2 and
                    // dropped from the map.
                    connectionRecord.registry.handler.removeMessages(1, recordKey);
                    ConnectionRegistry connectionRegistry = connectionRecord.registry;
                    connectionRegistry.tracker.unbindService(connectionRegistry.context, connectionRecord);
                    connectionRecord.bound = false;
                    connectionRecord.state = 2;
                }
                ((ConnectionRegistry) this.target).connections.remove(connectionKey);
            }
        }
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                ZipperPinView imageSwitcherActivity = (ZipperPinView) this.target;
                // arg1 indexes the inner array, so a value out of range throws
                // ArrayIndexOutOfBoundsException. Returning false lets the Handler also run its
                // own handleMessage.
                imageSwitcherActivity.themeView.setImageResource(ZipperPinView.themeImages[ZipperPinView.themeIndex][message.arg1]);
                imageSwitcherActivity.imageLevel = message.arg1;
                return false;
            case 1:
                return handleServiceMessage(message);
            default:
                return handleDefaultMessage(message);
        }
    }

    /**
     * This constructor fixes mode 1 for a registry.
     */
    public MessageCallback(ConnectionRegistry connectionRegistry) {
        this.mode = 1;
        this.target = connectionRegistry;
    }
}
