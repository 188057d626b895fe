// Stand-in for the Google Mobile Ads SDK's reporting state (compile-only).
package app.reporting;

public class ReportingState {
    public static final ReportingState instance = new ReportingState();
}
