// Stand-in for the Play services reconnecting service holder (compile-only).
package app.reconnect;

public class ServiceHolder {
    public final Object lock = new Object();
    public Object service;
}
