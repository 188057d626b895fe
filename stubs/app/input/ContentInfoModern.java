// Stand-in for the androidx core input-content info holder, API 25 and up (compile-only).
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoModern {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoModern(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
