// Stand-in for the WebView support library's port wrapper and the consent SDK's instance holder (compile-only).
package app.common;

public class HandleWrapper {
    public Object delegate;

    public HandleWrapper() {
    }

    public HandleWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
