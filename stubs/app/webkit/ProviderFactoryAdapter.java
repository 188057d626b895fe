// Stand-in for the androidx webkit provider factory (compile-only).
package app.webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] fetchSupportedFeatures();
}
