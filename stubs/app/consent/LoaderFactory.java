// Stand-in for the consent SDK's dependency-graph loader factory (compile-only).
package app.consent;

public class LoaderFactory {
    public final Object application;
    public final Object contextProvider;

    public LoaderFactory(Object application, Object contextProvider) {
        this.application = application;
        this.contextProvider = contextProvider;
    }
}
