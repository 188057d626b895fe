/*
 * Drives a fling on an ImageTouchView frame by frame. The constructor sets the view to FLING,
 * works out from the image and view sizes the range the translation may cover, and starts an
 * OverScroller over it. run then moves the view's shared matrix by each scroller step and reposts
 * itself on the next animation frame until the scroller ends, leaving the state NONE. cancel
 * force-finishes the scroller, so a run already posted exits at its first check.
 */
package app.fling;

import android.graphics.Matrix;
import android.widget.OverScroller;

import app.listeners.TouchMode;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

/**
 * Moves the image after a fling, one step per animation frame, within the image bounds.
 */
public final class FlingAnimator implements Runnable {
    public final ImageTouchView view;
    public final OverScroller scroller;
    public int currX, currY;

    public FlingAnimator(ImageTouchView imageTouchView, int velocityX, int velocityY) {
        this.view = imageTouchView;
        ImageTouchView.setState(imageTouchView, TouchMode.FLING);
        scroller = new OverScroller(imageTouchView.getContext());
        float[] values = new float[9];
        imageTouchView.matrix.getValues(values);
        // The start is the image's current offset, cut to whole pixels because OverScroller works
        // in ints.
        int startX = (int) values[Matrix.MTRANS_X];
        int startY = (int) values[Matrix.MTRANS_Y];
        // The translation may range from (view size - image size) to 0; an axis where the image
        // fits inside the view does not move.
        int imageWidth = (int) ImageTouchView.getImageWidth(imageTouchView);
        int imageHeight = (int) ImageTouchView.getImageHeight(imageTouchView);
        int minX = startX, maxX = startX, minY = startY, maxY = startY;
        if (imageWidth > imageTouchView.viewWidth) {
            minX = imageTouchView.viewWidth - imageWidth;
            maxX = 0;
        }
        if (imageHeight > imageTouchView.viewHeight) {
            minY = imageTouchView.viewHeight - imageHeight;
            maxY = 0;
        }
        // Example: a 2160-wide image in a 1080-wide view may travel X from -1080 to 0, while a
        // 1500-high image in a 1920-high view has minY = maxY = startY, so Y stays put.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currX = startX;
        currY = startY;
    }

    public void cancel() {
        scroller.forceFinished(true);
        ImageTouchView.setState(this.view, TouchMode.NONE);
    }

    @Override
    public void run() {
        // Finished before this frame: cancelled, so the state belongs to someone else now.
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        int newX = scroller.getCurrX();
        int newY = scroller.getCurrY();
        // Only the step since the last frame is added, so the matrix scale and any earlier
        // corrections are kept.
        this.view.matrix.postTranslate(newX - currX, newY - currY);
        currX = newX;
        currY = newY;
        // fixTrans pulls the image back if the step left a gap at an edge.
        this.view.fixTrans();
        this.view.setImageMatrix(this.view.matrix);
        if (this.view.matrixChangeListener != null) {
            this.view.matrixChangeListener.onMatrixChanged();
        }
        if (scroller.isFinished()) {
            ImageTouchView.setState(this.view, TouchMode.NONE);
        } else {
            // Set again each frame: the ACTION_UP that started the fling has set NONE.
            ImageTouchView.setState(this.view, TouchMode.FLING);
            this.view.postOnAnimation(this);
        }
    }
}
