// Stand-in for the consent SDK's dependency-graph value provider (compile-only).
package app.consent;

public interface ValueProvider {
    Object getAppModule();
}
