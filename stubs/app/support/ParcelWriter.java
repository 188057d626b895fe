// Stand-in for the Play services safe-parcel writer (compile-only).
package app.support;

import android.os.Parcel;

public class ParcelWriter {
    /**
     * Writes the header id and a length slot, and returns where the object's body starts.
     */
    public static int beginHeader(Parcel parcel, int id) {
        // The id goes out bare; SafeParcelWriter also packs a length-follows marker into it.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills the length slot written by beginHeader with the size of the body.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
