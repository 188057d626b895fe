// Stand-in for the Play services AppSet client (compile-only).
package app.appset;

import app.client.ApiClient;
import app.client.ServiceClient;

public class AppSetClient extends ServiceClient implements ApiClient {
}
