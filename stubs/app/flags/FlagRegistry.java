// Stand-in for the Google Mobile Ads SDK's flag registry (compile-only).
package app.flags;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> store = new HashMap<>();
}
