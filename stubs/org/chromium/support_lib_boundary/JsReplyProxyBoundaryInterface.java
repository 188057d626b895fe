// Stand-in for the WebView support library's boundary interface (compile-only).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
