/*
 * Touch handler for ImageTouchView. It passes every event to the view's scale and gesture
 * detectors, then handles one-finger panning itself. Panning runs only in the NONE, DRAG or FLING
 * states: a down records the point, cancels any fling and enters DRAG; a move in DRAG shifts the
 * matrix by the finger's delta; an up returns to NONE. After that, every event applies the matrix
 * to the view and notifies the user's touch listener and the matrix listener.
 */
package app.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.fling.FlingAnimator;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

public final class ImageTouchListener implements View.OnTouchListener {
    /**
     * PointF object used to record the last touch point
     */
    public final PointF lastPoint;
    public final ImageTouchView view;

    public ImageTouchListener(ImageTouchView imageTouchView) {
        this.view = imageTouchView;
        lastPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ImageTouchView imageTouchView = this.view;
        // The detectors see the event first, so a pinch can switch the state to ZOOM before the
        // check below.
        imageTouchView.scaleDetector.onTouchEvent(event);
        imageTouchView.gestureDetector.onTouchEvent(event);
        PointF point = new PointF(event.getX(), event.getY());
        // In ZOOM or ANIMATE_ZOOM the switch is skipped, so panning does not disturb pinching or
        // zoom animations.
        if (imageTouchView.state == TouchMode.NONE || imageTouchView.state == TouchMode.DRAG || imageTouchView.state == TouchMode.FLING) {
            int eventAction = event.getAction();
            switch (eventAction) {
                // when the first touch event happen.
                case MotionEvent.ACTION_DOWN:
                    lastPoint.set(point);
                    // Stops a flinging view
                    FlingAnimator flingAnimator = imageTouchView.fling;
                    if (flingAnimator != null) {
                        flingAnimator.cancel();
                    }
                    ImageTouchView.setState(imageTouchView, TouchMode.DRAG);
                    break;
                case MotionEvent.ACTION_UP:
                    ImageTouchView.setState(imageTouchView, TouchMode.NONE);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    ImageTouchView.setState(imageTouchView, TouchMode.NONE);
                    break;
                // when the pointer move
                case MotionEvent.ACTION_MOVE:
                    if (imageTouchView.state == TouchMode.DRAG) {
                        float deltaX = point.x - lastPoint.x;
                        float deltaY = point.y - lastPoint.y;
                        // Example: an image 800 wide in a view 1080 wide gives fixDeltaX 0, so it
                        // cannot slide sideways. An image 2000 wide keeps the full delta.
                        float fixDeltaX = ImageTouchView.getImageWidth(imageTouchView) <= imageTouchView.viewWidth ? 0 : deltaX;
                        float fixDeltaY = ImageTouchView.getImageHeight(imageTouchView) <= imageTouchView.viewHeight ? 0 : deltaY;
                        imageTouchView.matrix.postTranslate(fixDeltaX, fixDeltaY);
                        imageTouchView.fixTrans();
                        // Updating after each move makes the next delta relative to the previous
                        // event rather than to the down point.
                        lastPoint.set(point.x, point.y);
                    }
                    break;
            }
        }
        imageTouchView.setImageMatrix(imageTouchView.matrix);
        if (imageTouchView.userTouchListener != null) {
            imageTouchView.userTouchListener.onTouch(view, event);
        }
        if (imageTouchView.matrixChangeListener != null) {
            imageTouchView.matrixChangeListener.onMatrixChanged();
        }
        // Returning true consumes every event, so this listener keeps getting the rest of the
        // gesture.
        return true;
    }
}
