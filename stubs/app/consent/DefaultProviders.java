// Stand-in for the consent SDK's default providers (compile-only).
package app.consent;

public class DefaultProviders {
    public static final DefaultProviders empty = new DefaultProviders();
}
