// Stand-in for the consent SDK's dependency-graph manager factory (compile-only).
package app.consent;

public class ManagerFactory {
    public final Object application;
    public final Object staticProvider;
    public final Object contextProvider;
    public final Object resultProvider;
    public final Object storeProvider;
    public final Object aggregate;
    public final Object executorProvider;

    public ManagerFactory(Object application, Object staticProvider, Object contextProvider, Object resultProvider,
            Object storeProvider, Object aggregate, Object executorProvider) {
        this.application = application;
        this.staticProvider = staticProvider;
        this.contextProvider = contextProvider;
        this.resultProvider = resultProvider;
        this.storeProvider = storeProvider;
        this.aggregate = aggregate;
        this.executorProvider = executorProvider;
    }
}
