// Stand-in for the share helper library's shared state (compile-only).
package app.state;

import app.share.ShareLauncher;

public class AppState {
    public static final AppState instance = new AppState();

    public final ShareLauncher shareLauncher = new ShareLauncher();
}
