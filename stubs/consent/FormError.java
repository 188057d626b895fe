// Stand-in for Google's consent SDK: the error a consent request or form reports.
package consent;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
