// Stand-in for the Play services connection result (compile-only).
package app.status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
