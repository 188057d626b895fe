// Stand-in for the Google Mobile Ads SDK's rewarded-ad reward listener (compile-only).
package app.common;

public interface SelectionCallback {
    void applySavedSelection();

    void onIndexChanged(int index);

    void onItemSelected(int item);
}
