// Stand-in for the Play services client's failure handler (compile-only).
package app.client;

import app.status.ConnectionStatus;

public interface FailureHandler {
    void onFailure(ConnectionStatus status);
}
