// Stand-in for the Play services service-bound client (compile-only).
package app.client;

import java.util.HashSet;
import java.util.Set;

public class ServiceClient {
    public FailureHandler failureHandler;
    public Object service;
    public final Set<Object> scopes = new HashSet<>();
    public Set<Object> requestedScopes;

    public Object getService() {
        return service;
    }

    public Set<Object> getScopes() {
        return scopes;
    }

    public void requestService(Object account, Set<Object> scopes) {
        this.requestedScopes = scopes;
    }
}
