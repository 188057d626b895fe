// Stand-in for the androidx webkit reply-proxy peer factory (compile-only).
package app.webkit;

public class ReplyProxyFactory {
    public final int kind;
    public final Object boundary;

    public ReplyProxyFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }
}
