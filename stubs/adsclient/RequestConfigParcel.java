// Stand-in for Google's Mobile Ads SDK: the request configuration sent to the service.
package adsclient;

import ads.RequestSettings;

public final class RequestConfigParcel {
    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigParcel(RequestSettings settings) {
        this.childDirectedTag = settings.childDirectedTag;
        this.underAgeTag = settings.underAgeTag;
    }
}
