// Stand-in for the Google Mobile Ads SDK's JSON reporting parameters (compile-only).
package app.reporting;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonParams {
    void writeParams(JsonWriter jsonWriter) throws IOException;
}
