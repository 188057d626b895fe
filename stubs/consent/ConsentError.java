// Stand-in for Google's consent SDK: an internal error, reported to listeners as a form error.
package consent;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
