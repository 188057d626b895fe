// Stand-in for Google's Mobile Ads SDK: an ad request built from its builder.
package ads;

public final class AdLoadWrapper {
    public final AdRequestBuilder builder;

    public AdLoadWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
