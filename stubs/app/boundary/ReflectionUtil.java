// Stand-in for the WebView support library's boundary reflection helper (compile-only).
package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ReflectionUtil {
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }
}
