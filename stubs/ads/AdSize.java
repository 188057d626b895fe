// Stand-in for Google's Mobile Ads SDK: an adaptive banner size.
package ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Adaptive banners are about a sixth as high as wide, between 50 and 90 dp.
    public static AdSize forWidth(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
