// Stand-in for Google's Mobile Ads SDK: the values of the client flags.
package adsclient;

import java.util.concurrent.ConcurrentHashMap;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final ConcurrentHashMap<Object, Object> flags = new ConcurrentHashMap<>();
}
