// Stand-in for Google's Mobile Ads SDK: the ad request builder.
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public Bundle extras = new Bundle();

    public AdRequestBuilder withExtras(Bundle extras) {
        this.extras.putAll(extras);
        return this;
    }
}
