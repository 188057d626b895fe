// Stand-in for the Play services client supervisor's connection key (compile-only).
package app.connection;

public class ConnectionKey {
    public final String packageName;

    public ConnectionKey(String packageName) {
        this.packageName = packageName;
    }
}
