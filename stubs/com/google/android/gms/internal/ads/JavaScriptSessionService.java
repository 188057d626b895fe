// Stand-in for the Google Mobile Ads SDK's JavaScript session service (compile-only).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class JavaScriptSessionService {
    public final Map<String, AdSession> sessions = new HashMap<>();

    /**
     * Starts a session under the given id.
     */
    public static void startSession(JavaScriptSessionService service, String id) {
        service.sessions.put(id, new AdSession());
    }
}
