// Stand-in for the consent SDK's dependency-graph tagged provider (compile-only).
package app.compat;

public class TaggedProvider {
    public final int kind;
    public final Object target;

    public TaggedProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
