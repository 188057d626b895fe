// Stand-in for Google's consent SDK: an internal error, reported to listeners as a form error.
package consent;

import com.google.android.gms.internal.ads.lp0;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public lp0 toFormError() {
        return new lp0(code, getMessage());
    }
}
