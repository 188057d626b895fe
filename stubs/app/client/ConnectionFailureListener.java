// Stand-in for the Play services client's connection-result listener (compile-only).
package app.client;

import app.status.ConnectionStatus;

public interface ConnectionFailureListener {
    void handleResponse(ConnectionStatus status);
}
