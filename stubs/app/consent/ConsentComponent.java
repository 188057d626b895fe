// Stand-in for the consent SDK's dependency-graph component (compile-only).
package app.consent;

public class ConsentComponent {
    public final int kind;
    public ConsentComponent self;
    public InstanceFactory applicationInstance;
    public Object contextProvider;
    public Object staticProvider;
    public Object componentFactory;
    public Object resultProvider;
    public Object storeProvider;
    public Object executorProvider;
    public Object loaderProvider;
    public Object aggregateProvider;
    public Object managerProvider;
    public Object clientProvider;

    public ConsentComponent(int kind) {
        this.kind = kind;
    }
}
