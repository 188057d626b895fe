// Stand-in for the Play services client's connection callbacks (compile-only).
package app.calls;

public interface ConnectionDelegate {
    void setMode(int mode);

    void resetState();
}
