// Stand-in for a support library's progress callback (compile-only).
package app.support;

public interface ProgressListener {
    void onProgress(int index, float progress);
}
