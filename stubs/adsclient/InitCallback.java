// Stand-in for Google's Mobile Ads SDK: the service's initialization callback.
package adsclient;

public final class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }
}
