// Stand-in for the androidx core fonts provider's style reader (compile-only).
package app.graphics;

public interface FontStyleReader {
    int getCodeValue(Object entry);

    boolean isFlagged(Object entry);
}
