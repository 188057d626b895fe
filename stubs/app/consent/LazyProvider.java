// Stand-in for the consent SDK's dependency-graph provider (compile-only).
package app.consent;

public interface LazyProvider {
}
