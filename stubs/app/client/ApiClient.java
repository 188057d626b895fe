// Stand-in for the Play services API client role (compile-only).
package app.client;

public interface ApiClient {
}
