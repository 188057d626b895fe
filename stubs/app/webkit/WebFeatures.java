// Stand-in for the androidx webkit feature table (compile-only).
package app.webkit;

public class WebFeatures {
    public static final WebFeatures payloadFeature = new WebFeatures();

    public boolean supported;

    public boolean isSupported() {
        return supported;
    }
}
