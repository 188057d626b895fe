// Stand-in for the consent SDK's dependency-graph single-instance provider (compile-only).
package app.consent;

public class SingletonProvider implements LazyProvider {
    public final Object delegate;

    private SingletonProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static LazyProvider singleton(Object delegate) {
        return new SingletonProvider(delegate);
    }
}
