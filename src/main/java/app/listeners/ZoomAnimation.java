package app.listeners;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

/**
 * Animation that smoothly zooms in on a point.
 */
public final class ZoomAnimation implements Runnable {
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX, focusY;
    public final boolean stretchImageToSuper;
    public final AccelerateDecelerateInterpolator interpolator =
            new AccelerateDecelerateInterpolator();
    public final PointF startPoint;
    public final PointF endPoint;
    public final ImageTouchView view;

    /**
     * Instantiates a new Zoom animation.
     *
     * @param targetZoom the target zoom
     * @param touchX     the x of the touched point
     * @param touchY     the y of the touched point
     */
    public ZoomAnimation(ImageTouchView imageTouchView, float targetZoom, float touchX, float touchY, boolean stretchImageToSuper) {
        this.view = imageTouchView;
        // The state is set at construction, before the first frame runs. Drag and double-tap
        // handling therefore ignore input while the animation is pending.
        ImageTouchView.setState(imageTouchView, TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startZoom = imageTouchView.currentZoom;
        this.targetZoom = targetZoom;
        this.stretchImageToSuper = stretchImageToSuper;
        // The focus is kept in bitmap coordinates, so it stays on the same image pixel while the
        // scale changes.
        PointF bitmapPoint = imageTouchView.transformCoordTouchToBitmap(touchX, touchY, false);
        focusX = bitmapPoint.x;
        focusY = bitmapPoint.y;

        startPoint = ImageTouchView.transformCoordBitmapToTouch(imageTouchView, focusX, focusY);

        // Over the animation, the tapped point travels from its start position to the center of
        // the view.
        endPoint = new PointF(imageTouchView.viewWidth / 2, imageTouchView.viewHeight / 2);
    }

    @Override
    public void run() {
        float t = interpolate();
        // A ratio to the current zoom, because scaleImage applies a relative change. Example:
        // start 1, target 3, t 0.5 gives a wanted zoom of 2; at a current zoom of 1.5, this
        // returns 1.333.
        double deltaScale = calculateDeltaScale(t);
        this.view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
        translateImageToCenterTouchPosition(t);
        // Runs after both the scale and the translation, and before the matrix is applied.
        this.view.fixScaleTrans();
        this.view.setImageMatrix(this.view.matrix);
        if (this.view.matrixChangeListener != null) {
            this.view.matrixChangeListener.onMatrixChanged();
        }
        // if animation not finished
        if (t < 1f) {
            // Reposts itself each frame until t reaches 1, then returns the state to NONE.
            this.view.postOnAnimation(this);
        } else {
            ImageTouchView.setState(this.view, TouchMode.NONE);
        }
    }

    /**
     * Interpolate.
     *
     * @return the current interpolation value, between 0 and 1
     */
    private float interpolate() {
        long currTime = System.currentTimeMillis();
        // The animation takes 500 ms. Example: 250 ms gives 0.5 before easing. The clamp to 1 lets
        // the last frame land exactly on the target.
        float elapsed = (currTime - startTime) / 500.0F;
        elapsed = Math.min(1f, elapsed);
        return interpolator.getInterpolation(elapsed);
    }

    /**
     * Calculate delta scale.
     *
     * @param t the current interpolation value, between 0 and 1
     * @return the double
     */
    private double calculateDeltaScale(float t) {
        double zoom = startZoom + t * (targetZoom - startZoom);
        return zoom / this.view.currentZoom;
    }

    /**
     * During the zoom animation, moves the tapped point of the image toward the center of the
     * ImageView
     *
     * @param t the current interpolation value, between 0 and 1
     */
    private void translateImageToCenterTouchPosition(float t) {
        float targetX = startPoint.x + t * (endPoint.x - startPoint.x);
        float targetY = startPoint.y + t * (endPoint.y - startPoint.y);
        // Moves by the gap between where the focus is now, after scaling, and where it should be
        // at time t.
        PointF curr = ImageTouchView.transformCoordBitmapToTouch(this.view, focusX, focusY);
        this.view.matrix.postTranslate(targetX - curr.x, targetY - curr.y);
    }
}
