// Stand-in for the consent SDK's dependency-graph instance factory (compile-only).
package app.consent;

public class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }
}
