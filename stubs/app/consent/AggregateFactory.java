// Stand-in for the consent SDK's dependency-graph aggregate factory (compile-only).
package app.consent;

public class AggregateFactory {
    public final Object executorProvider;
    public final Object loader;
    public final Object contextProvider;

    public AggregateFactory(Object executorProvider, Object loader, Object contextProvider) {
        this.executorProvider = executorProvider;
        this.loader = loader;
        this.contextProvider = contextProvider;
    }
}
