// Stand-in for the androidx webkit JavaScript reply proxy (compile-only).
package app.webkit;

public class ReplyProxy {
}
