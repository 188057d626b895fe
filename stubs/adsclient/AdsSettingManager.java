// Stand-in for Google's Mobile Ads SDK: the SDK's initialization state. No ad server exists here,
// so initializing only marks the SDK ready and tells the waiting listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.RequestSettings;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsSettingManager {
    public static AdsSettingManager instance;
    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public final RequestSettings requestConfig = new RequestSettings();
    public Client client;

    public interface InitListener {
        void onInitializationComplete(Status status);
    }

    public static final class Status {
        public final Map<String, String> adapters = new HashMap<>();

        public Map<String, String> adapterStatuses() {
            return adapters;
        }
    }

    // The connection to the SDK's service.
    public static final class Client {
        public InitCallback initializationCallback;
        public AdapterCreator adapterCreator;
        public RequestConfigParcel requestConfiguration;

        public void setInitializationCallback(InitCallback callback) throws RemoteException {
            this.initializationCallback = callback;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
            this.requestConfiguration = parcel;
        }
    }

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    /**
     * This stub always returns an empty adapter map, while the SDK's initialization status lists
     * the state of each adapter.
     */
    public Status getStatus() {
        return new Status();
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    public void initializeOnCurrentThread(Context context) {
        List<InitListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        Status status = getStatus();
        for (InitListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
