// Stand-in for the androidx core fonts provider's font entry (compile-only).
package app.fonts;

public class FontEntry {
    public final int code;
    public final boolean flagged;

    public FontEntry(int code, boolean flagged) {
        this.code = code;
        this.flagged = flagged;
    }
}
