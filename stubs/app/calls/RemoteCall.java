// Stand-in for the Play services remote call role (compile-only).
package app.calls;

import android.os.RemoteException;

import app.client.ApiClient;

public interface RemoteCall {
    void requestAppSetId(ApiClient apiClient, Object source) throws RemoteException;
}
