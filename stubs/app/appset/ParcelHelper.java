// Stand-in for the Play services AppSet parcel helper (compile-only).
package app.appset;

public class ParcelHelper {
    public static int marker;
}
