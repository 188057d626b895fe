// Stand-in for Google's Mobile Ads SDK: the error a failed ad load reports.
package ads;

public final class AdLoadError {
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdLoadError noFill() {
        return new AdLoadError(NO_FILL, "No fill.");
    }
}
