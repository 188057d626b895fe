// Stand-in for the consent SDK's dependency-graph storage factory (compile-only).
package app.consent;

public class StorageFactory implements LazyProvider {
    public final Object application;
    public final Object contextProvider;

    public StorageFactory(Object application, Object contextProvider) {
        this.application = application;
        this.contextProvider = contextProvider;
    }
}
