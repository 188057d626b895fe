// Stand-in for the consent SDK's dependency-graph single-instance provider (compile-only).
package app.consent;

public class SplashAdListener implements LazyProvider {
    public final Object delegate;

    private SplashAdListener(Object delegate) {
        this.delegate = delegate;
    }

    public static LazyProvider singleton(Object delegate) {
        return new SplashAdListener(delegate);
    }
}
