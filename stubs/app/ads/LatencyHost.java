// Stand-in for the Google Mobile Ads SDK's latency-reporting host (compile-only).
package app.ads;

public class LatencyHost {
    public Reporter reporter;

    public interface Reporter {
        void reportSuccess(int code, long elapsed);

        void reportFailure(int code, long elapsed, Object first, Object second, String message);
    }
}
