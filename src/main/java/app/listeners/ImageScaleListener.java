/*
 * Drives pinch zoom on an ImageTouchView. Scale begin sets the view's state to ZOOM. Each scale
 * step applies the detector's factor around the focus point and notifies the matrix listener.
 * Scale end returns the state to NONE and, if the zoom has left the min–max range, posts a
 * ZoomAnimation back to the nearest limit, centred on the view.
 */
package app.listeners;

import android.view.ScaleGestureDetector;

import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ImageTouchView view;

    public ImageScaleListener(ImageTouchView imageTouchView) {
        this.view = imageTouchView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        ImageTouchView imageTouchView = this.view;
        double scaleFactor = scaleGestureDetector.getScaleFactor();
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        // getScaleFactor is the ratio since the previous scale event, so scaleImage gets a
        // relative factor, not an absolute zoom.
        imageTouchView.scaleImage(scaleFactor, focusX, focusY, true);
        if (this.view.matrixChangeListener != null) {
            this.view.matrixChangeListener.onMatrixChanged();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // In ZOOM, ImageTouchListener skips its panning switch, so one-finger drag logic stays out
        // of the pinch.
        ImageTouchView.setState(this.view, TouchMode.ZOOM);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
        ImageTouchView.setState(this.view, TouchMode.NONE);
        ImageTouchView imageTouchView = this.view;
        float zoom = imageTouchView.currentZoom;
        float targetZoom = 1.0f;
        // Example: with maxZoom 3, a pinch ending at 3.4 targets 3. With minZoom 1, one ending at
        // 0.8 targets 1. One ending at 2 posts nothing.
        if (zoom > imageTouchView.maxZoom) {
            targetZoom = imageTouchView.maxZoom;
        } else if (zoom < imageTouchView.minZoom) {
            targetZoom = imageTouchView.minZoom;
        } else {
            // zoom is already within bounds, no animation needed
            imageTouchView = null;
        }
        if (imageTouchView != null) {
            ImageTouchView touchView = this.view;
            imageTouchView.postOnAnimation(new ZoomAnimation(touchView, targetZoom, touchView.viewWidth / 2, touchView.viewHeight / 2, true));
        }
    }
}
