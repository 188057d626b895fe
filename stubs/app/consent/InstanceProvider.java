// Stand-in for the consent SDK's dependency-graph instance provider (compile-only).
package app.consent;

public interface InstanceProvider extends ValueProvider {
}
