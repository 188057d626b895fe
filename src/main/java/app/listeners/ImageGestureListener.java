/*
 * Turns tap, fling and long-press gestures on an ImageTouchView into actions on that view.
 * Double-tap and single-tap events go first to the view's doubleTapListener when one is set. A
 * double tap while the view's state is NONE also posts a ZoomAnimation that toggles between
 * minZoom and maxZoom around the tap point. A fling replaces the view's FlingAnimator with a new
 * one carrying the fling velocity.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.fling.FlingAnimator;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ImageTouchView view;

    public ImageGestureListener(ImageTouchView imageTouchView) {
        this.view = imageTouchView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ImageTouchView imageTouchView = this.view;
        GestureDetector.OnDoubleTapListener onDoubleTapListener = imageTouchView.doubleTapListener;
        // The user's listener runs first, and its result is returned unless the zoom below forces
        // true.
        boolean consumed = onDoubleTapListener != null ? onDoubleTapListener.onDoubleTap(motionEvent) : false;
        ImageTouchView touchView = this.view;
        // This holds only in NONE. ZoomAnimation sets ANIMATE_ZOOM, so a second double tap during
        // the animation starts no new one.
        if (touchView.state == TouchMode.NONE) {
            // Example: with minZoom 1 and maxZoom 3, a double tap at zoom 1 animates to 3. At any
            // other zoom, such as 2, it animates back to 1.
            imageTouchView.postOnAnimation(new ZoomAnimation(touchView, touchView.currentZoom == touchView.minZoom ? touchView.maxZoom : touchView.minZoom, motionEvent.getX(), motionEvent.getY(), false));
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        GestureDetector.OnDoubleTapListener onDoubleTapListener = this.view.doubleTapListener;
        return onDoubleTapListener != null ? onDoubleTapListener.onDoubleTapEvent(motionEvent) : false;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        ImageTouchView imageTouchView = this.view;
        FlingAnimator flingAnimator = imageTouchView.fling;
        if (flingAnimator != null) {
            flingAnimator.cancel();
        }
        // Velocities are truncated to int. The new animator is stored on the view so the next
        // fling or touch-down can cancel it.
        imageTouchView.fling = new FlingAnimator(this.view, (int) velocityX, (int) velocityY);
        this.view.postOnAnimation(imageTouchView.fling);
        return super.onFling(downEvent, moveEvent, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        this.view.performLongClick();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ImageTouchView imageTouchView = this.view;
        GestureDetector.OnDoubleTapListener onDoubleTapListener = imageTouchView.doubleTapListener;
        // With no user listener the tap becomes performClick, which fires only once the detector
        // has ruled out a double tap.
        return onDoubleTapListener != null ? onDoubleTapListener.onSingleTapConfirmed(motionEvent) : imageTouchView.performClick();
    }
}
