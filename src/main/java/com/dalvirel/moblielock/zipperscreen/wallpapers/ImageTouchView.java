/*
 * An ImageView whose picture is placed by its own public matrix. fitImageToView resets the matrix
 * to a centered fit whenever a drawable or a size arrives. Gestures and FlingAnimator change that
 * same matrix, and fixTrans pulls it back so no edge gap shows. The transform methods convert
 * between view and drawable coordinates through the current matrix, which CropClickListener uses
 * to crop. Every reader of getDrawable() here except fitImageToView needs an image set.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import app.fling.FlingAnimator;
import app.listeners.ImageGestureListener;
import app.listeners.ImageScaleListener;
import app.listeners.ImageTouchListener;
import app.listeners.MatrixChangeListener;
import app.listeners.TouchMode;

/**
 * ImageView that can be dragged, pinched, double-tapped and flung. A new image is fitted inside
 * the view and centered; currentZoom is relative to that fit (1 = fitted).
 */
public class ImageTouchView extends ImageView {
    /**
     * Shared with FlingAnimator and the gesture listeners; every change must be followed by
     * setImageMatrix to appear on screen.
     */
    public Matrix matrix;
    /**
     * Not read back from the matrix: scaleImage keeps it in step, and fitImageToView resets it to
     * 1.
     */
    public float currentZoom = 1f;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public TouchMode state = TouchMode.NONE;
    public FlingAnimator fling;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public View.OnTouchListener userTouchListener;
    public MatrixChangeListener matrixChangeListener;
    /**
     * Set in onSizeChanged; they stay 0 until the first layout, and fitImageToView waits for both.
     */
    public int viewWidth, viewHeight;
    /**
     * Scratch copy of the matrix's nine values; every reader refills it before use.
     */
    private final float[] values = new float[9];

    public ImageTouchView(Context context) {
        super(context);
        init(context);
    }

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Created first, so setImageDrawable fits every image set from here on.
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        // The MATRIX scale type makes the ImageView draw with setImageMatrix instead of its own
        // fitting.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(ImageTouchView view, TouchMode mode) {
        view.state = mode;
    }

    public void setOnTouchImageViewListener(MatrixChangeListener listener) {
        matrixChangeListener = listener;
    }

    /** Covers setImageBitmap too, which ends here. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before init has run.
        if (matrix != null) {
            fitImageToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** Scales the drawable to fit inside the view, centered, and resets the zoom to 1. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // Example: a 540x540 drawable in a 1080x1920 view gives scale min(2, 3.56) = 2, an image
        // of 1080x1080 and a translation of (0, 420).
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2, (viewHeight - drawableHeight * scale) / 2);
        currentZoom = 1f;
        setImageMatrix(matrix);
    }

    /** Width of the image on screen: the drawable's width times the matrix scale. */
    public static float getImageWidth(ImageTouchView view) {
        view.matrix.getValues(view.values);
        return view.getDrawable().getIntrinsicWidth() * view.values[Matrix.MSCALE_X];
    }

    public static float getImageHeight(ImageTouchView view) {
        view.matrix.getValues(view.values);
        return view.getDrawable().getIntrinsicHeight() * view.values[Matrix.MSCALE_Y];
    }

    /**
     * Keeps the image over the view: on an axis where it is larger than the view no gap is left at
     * either edge; on an axis where it is smaller it is centered.
     */
    public void fixTrans() {
        float imageWidth = getImageWidth(this);
        float imageHeight = getImageHeight(this);
        matrix.getValues(values);
        float fixX = getFixTrans(values[Matrix.MTRANS_X], viewWidth, imageWidth);
        float fixY = getFixTrans(values[Matrix.MTRANS_Y], viewHeight, imageHeight);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /** After a scale the same rule applies; fixTrans already centers a smaller image. */
    public void fixScaleTrans() {
        fixTrans();
    }

    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        // Example: content 800 in a 1000 view at trans 50 gives 100 - 50 = 50, which moves it to
        // 100, centered.
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2 - trans;
        }
        // Example: content 1500 in a 1000 view gives minTrans -500; trans -600 returns 100, and
        // trans 30 returns -30.
        float minTrans = viewSize - contentSize;
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        return 0;
    }

    /**
     * Multiplies the zoom by deltaScale around the focus point. The zoom stays within
     * [minZoom, maxZoom]; with stretchImageToSuper (pinch) it may go a quarter beyond.
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        // Example: with the defaults a pinch may reach 0.75 to 3.75, and an unstretched call 1 to
        // 3.
        float lowerScale = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upperScale = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float origScale = currentZoom;
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            // deltaScale is recomputed so the matrix lands exactly on the limit: zoom 2.8 times
            // 1.2 would give 3.36, so delta becomes 3 / 2.8, about 1.07, and the zoom becomes 3.
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // Scaling around the focus keeps that point still on screen; fixScaleTrans then closes any
        // edge gap the scale opened.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /** Maps a point of the view to drawable coordinates, optionally clipped to the drawable. */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        float origWidth = getDrawable().getIntrinsicWidth();
        float origHeight = getDrawable().getIntrinsicHeight();
        float imageWidth = getImageWidth(this);
        float imageHeight = getImageHeight(this);
        matrix.getValues(values);
        // Example: a 540-wide drawable shown 1080 wide at translation -200 maps x = 0 to (0 + 200)
        // * 540 / 1080 = 100.
        float finalX = (x - values[Matrix.MTRANS_X]) * origWidth / imageWidth;
        float finalY = (y - values[Matrix.MTRANS_Y]) * origHeight / imageHeight;
        if (clipToBitmap) {
            // Clipping puts view corners that lie outside the image onto the drawable's edge, as
            // the crop needs.
            finalX = Math.min(Math.max(finalX, 0), origWidth);
            finalY = Math.min(Math.max(finalY, 0), origHeight);
        }
        return new PointF(finalX, finalY);
    }

    /** Maps a point of the drawable to view coordinates. */
    public static PointF transformCoordBitmapToTouch(ImageTouchView view, float bx, float by) {
        float px = bx / view.getDrawable().getIntrinsicWidth();
        float py = by / view.getDrawable().getIntrinsicHeight();
        float imageWidth = getImageWidth(view);
        float imageHeight = getImageHeight(view);
        view.matrix.getValues(view.values);
        // Works through the point's fraction of the drawable, so it is the inverse of
        // transformCoordTouchToBitmap without clipping.
        return new PointF(view.values[Matrix.MTRANS_X] + imageWidth * px, view.values[Matrix.MTRANS_Y] + imageHeight * py);
    }
}
