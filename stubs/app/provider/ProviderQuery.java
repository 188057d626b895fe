// Stand-in for the androidx core fonts provider's content query (compile-only).
package app.provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryFonts(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
