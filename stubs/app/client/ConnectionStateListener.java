// Stand-in for the Play services client's connection-state listener (compile-only).
package app.client;

public interface ConnectionStateListener {
    void setMode(int mode);

    void resetState();
}
