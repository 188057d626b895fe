// Stand-in for Google's consent SDK: a provider of one of its components.
package consent;

public interface LazyProvider {
    Object get();
}
