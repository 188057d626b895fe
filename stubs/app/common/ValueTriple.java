// Stand-in for the androidx core / consent SDK three-value holder (compile-only).
package app.common;

public class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
