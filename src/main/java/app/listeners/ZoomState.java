/*
 * Plain holder for a zoom level, its limits and a scale type, with no logic.
 */
package app.listeners;

import android.widget.ImageView;

public final class ZoomState {
    public float currentZoom;

    public float maxZoom;

    public float minZoom;

    public ImageView.ScaleType scaleType;
}
