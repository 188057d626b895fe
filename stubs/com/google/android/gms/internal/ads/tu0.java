// Stand-in for the Google Mobile Ads SDK's JavaScript session service (compile-only).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class tu0 {
    public final Map<String, pu0> c = new HashMap<>();

    /**
     * Starts a session under the given id.
     */
    public static void a(tu0 service, String id) {
        service.c.put(id, new pu0());
    }
}
