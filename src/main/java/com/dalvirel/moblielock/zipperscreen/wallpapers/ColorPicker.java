/*
 * Draws a square color chooser and keeps the chosen color as the HSV triple hsv. onSizeChanged
 * derives every radius from the width and prerenders a hue and saturation disc into hueBitmap. It
 * also builds two half rings: the left one is filled with the current color, and the right one
 * shades from black to the full-value color. onTouchEvent sets hue and saturation from touches on
 * the disc and value from touches on the right ring, then invalidates. onDraw reads hsv to place a
 * marker on the disc and a line and triangle pointer on the ring, and hsv survives recreation
 * through the saved-state Bundle.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    /**
     * Half-transparent black outline for the small circle that marks hue and saturation on the
     * disc.
     */
    public final Paint circlePaint = new Paint();
    public final Paint linePaint;
    /**
     * Used twice in each draw, first filled with the color and then stroked black, so its style
     * and color are set again every time.
     */
    public final Paint pointerPaint;
    public final Paint ringPaint;
    /**
     * Its shader is rebuilt in every onDraw, because the middle stop follows the current hue and
     * saturation.
     */
    public final Paint huePaint;
    public final Paint fillPaint;
    public final Path fillPath;
    public final Path huePath;
    public final Path pointerPath;
    public final RectF outerRect;
    public final RectF innerRect;
    public final RectF circleRect;
    /**
     * ringRadius is the outer edge of both half rings, innerRingRadius their inner edge and
     * hueRadius the disc radius; all three are set in onSizeChanged.
     */
    public int ringRadius;
    public int innerRingRadius;
    public int hueRadius;
    public int pointerSize;
    public Bitmap hueBitmap;
    /**
     * Holds hue in degrees, then saturation and value from 0 to 1; the default is white.
     */
    public float[] hsv = {0, 0, 1};
    /**
     * Rotates the value sweep so that it starts at the top.
     */
    public Matrix rotationMatrix;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setARGB(128, 0, 0, 0);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        pointerPaint = new Paint();

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);

        huePaint = new Paint();
        huePaint.setAntiAlias(true);
        huePaint.setDither(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        fillPath = new Path();
        huePath = new Path();

        pointerPath = new Path();

        outerRect = new RectF();
        innerRect = new RectF();

        circleRect = new RectF();

    }

    /**
     * HSVToColor always gives an opaque color.
     */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color) {
        // Writes into the existing array in place, and any alpha in the argument is dropped.
        Color.colorToHSV(color, hsv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square, with its side equal to the smaller offered size, whatever the
        // measure modes are.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    @Override
    public final void onSizeChanged(final int width, final int height, int oldW, int oldH) {
        // Interface sizes:
        int cX = width / 2;
        int cY = height / 2;
        // With a width of 500: ring width 25, padding 10, pointer 20, inner padding 50, so
        // ringRadius 220, innerRingRadius 170 and hueRadius 145, and the bitmap is 290 by 290.
        int hueRingWidth = 5 * width / 100;
        int outerPadding = 2 * width / 100;
        pointerSize = 4 * width / 100;
        int innerPadding = width * 10 / 100;
        ringRadius = cX - outerPadding - pointerSize;
        innerRingRadius = ringRadius - innerPadding;
        hueRadius = innerRingRadius - hueRingWidth;

        outerRect.set(cX - ringRadius, cY - ringRadius, cX + ringRadius, cY + ringRadius);
        innerRect.set(cX - innerRingRadius, cY - innerRingRadius, cX + innerRingRadius,
                cY + innerRingRadius);

        int ox = hueRadius * 2;
        int oy = hueRadius * 2;

        Bitmap bitmap = Bitmap.createBitmap(ox, oy, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Hues start at 180 and step by 30, so the thirteenth stop wraps round to 180 again and
        // the sweep closes without a seam.
        int hueCount = 13;
        int[] colors = new int[hueCount];
        float[] hsv = {0, 1, 1};
        for (int i = 0; i < hueCount; i++) {
            hsv[0] = (180 + (i * 30)) % 360;
            colors[i] = Color.HSVToColor(hsv);
        }
        colors[hueCount - 1] = colors[0];

        // A SweepGradient starts at 3 o'clock and runs clockwise, which puts cyan at the right
        // edge. The white radial layer fades from opaque at the center to clear at the rim, so
        // saturation grows from 0 at the center to 1 at the edge.
        SweepGradient gradient = new SweepGradient(ox / 2.0f, oy / 2.0f,
                colors, null);
        RadialGradient radialGradient = new RadialGradient(ox / 2.0f, oy / 2.0f,
                hueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(gradient, radialGradient, PorterDuff.Mode.SRC_OVER);

        ringPaint.setShader(shader);

        canvas.drawCircle(ox / 2.0f, ox / 2.0f, hueRadius, ringPaint);

        hueBitmap = bitmap;
        rotationMatrix = new Matrix();
        // Rotating 270 degrees about the view center moves the start of the value sweep from 3
        // o'clock to 12 o'clock.
        rotationMatrix.preRotate(270, cX, cY);

        // fillPath is the left half ring, which passes through 180°. huePath is the right half
        // ring. Both are emptied first, so a new size does not add to the rings of the old one.
        fillPath.reset();
        huePath.reset();
        fillPath.arcTo(outerRect, 270, -180);
        fillPath.arcTo(innerRect, 90, 180);

        huePath.arcTo(outerRect, 270, 180);
        huePath.arcTo(innerRect, 90, -180);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int cX = x - getWidth() / 2;
                int cY = y - getHeight() / 2;
                double d = Math.sqrt(cX * cX + cY * cY);
                // Hue is the touch angle plus 180, so a touch straight right of center gives 180.
                // Saturation is distance over hueRadius, so a touch 72 pixels out on a 145 radius
                // gives about 0.5.
                if (d <= hueRadius) {
                    hsv[0] = (float) (Math.toDegrees(Math.atan2(cY, cX)) + 180);
                    hsv[1] = Math.max(0f, Math.min(1f, (float) (d / hueRadius)));
                    invalidate();
                } else {
                    // Outside the disc, only touches on the right half at or beyond
                    // innerRingRadius count, with no outer limit. The band between the disc and
                    // the ring, and the whole left half, are ignored.
                    if (x >= getWidth() / 2) {
                        if (d >= innerRingRadius) {
                            // atan2/π + 0.5 maps the top of the right side to 0, the rightmost
                            // point to 0.5 and the bottom to 1, and the clamp keeps the result in
                            // 0 to 1.
                            double angle = (Math.atan2(cY, cX) / Math.PI) + 0.5;
                            hsv[2] = (float) Math.max(0.0, Math.min(1.0, angle));
                            invalidate();
                        }
                    }
                }
                // Returning true for down and move keeps the rest of the gesture coming to this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The saved array replaces hsv entirely.
            hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing uses hueBitmap, the radii and the paths, all of which come from onSizeChanged.
        int cX = getWidth() / 2;
        int cY = getHeight() / 2;


        canvas.drawBitmap(hueBitmap, cX - hueRadius, cY - hueRadius, null);

        fillPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(fillPath, fillPaint);

        float[] hueHSV = new float[3];
        hueHSV[0] = hsv[0];
        hueHSV[1] = hsv[1];
        hueHSV[2] = 1;

        // With no positions the three stops are spread evenly: black at the start, the full-value
        // color halfway round, white at the end. After rotation the right half ring runs from
        // black at the top to the color at the bottom, matching value 0 at the top and 1 at the
        // bottom in onTouchEvent.
        Shader shader = new SweepGradient(cX, cY, new int[]{0xFF000000,
                Color.HSVToColor(hueHSV), 0xFFFFFFFF}, null);
        shader.setLocalMatrix(rotationMatrix);
        huePaint.setShader(shader);

        canvas.drawPath(huePath, huePaint);
        double hueAngle = (float) Math.toRadians(hsv[0]);
        // The minus signs undo the 180 added in onTouchEvent, so the marker lands where the touch
        // was: hue 180 at saturation 1 puts it hueRadius to the right of center.
        int h_x = cX + (int) (-Math.cos(hueAngle) * hsv[1] * hueRadius);
        int h_y = cY + (int) (-Math.sin(hueAngle) * hsv[1] * hueRadius);
        // The marker is 7.5% of hueRadius across, about 10.9 pixels for a radius of 145.
        float ovalSize = hueRadius * 0.075f;
        float halfSize = ovalSize / 2.0f;
        float ovalLeft = (int) (h_x - halfSize);
        float ovalTop = (int) (h_y - halfSize);
        circleRect.set(ovalLeft, ovalTop, ovalLeft + ovalSize, ovalTop + ovalSize);
        canvas.drawOval(circleRect, circlePaint);

        // The line is white at value 0 and black at value 1.
        float grey = 1 - hsv[2];
        linePaint.setColor(Color.HSVToColor(new float[]{0, 0, grey}));
        // (value − 0.5)·π maps 0 to straight up, 0.5 to straight right and 1 to straight down, the
        // same mapping onTouchEvent uses.
        double angle = (hsv[2] - 0.5f) * Math.PI;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);

        canvas.drawLine(cX + cos * innerRingRadius, cY + sin * innerRingRadius, cX + cos * ringRadius, cY + sin * ringRadius, linePaint);

        // 4 * width / 100 is positive only from a width of 25 upward.
        if (pointerSize > 0) {
            int w_2 = getWidth() / 2;
            int h_2 = getHeight() / 2;

            angle = (hsv[2] - 0.5f) * Math.PI;
            // The tip sits on the outer ring at the value angle, and the two base corners sit
            // pointerSize further out, a small fixed angle to either side.
            double angle1 = angle + 0.032724923474893676;
            double angle2 = angle - 0.032724923474893676;
            double x1 = Math.cos(angle) * ringRadius;
            double y1 = Math.sin(angle) * ringRadius;
            double x2 = Math.cos(angle1) * (ringRadius + pointerSize);
            double y2 = Math.sin(angle1) * (ringRadius + pointerSize);
            double x3 = Math.cos(angle2) * (ringRadius + pointerSize);
            double y3 = Math.sin(angle2) * (ringRadius + pointerSize);

            pointerPath.reset();
            pointerPath.moveTo(w_2 + (float) x1, h_2 + (float) y1);
            pointerPath.lineTo(w_2 + (float) x2, h_2 + (float) y2);
            pointerPath.lineTo(w_2 + (float) x3, h_2 + (float) y3);
            pointerPath.lineTo(w_2 + (float) x1, h_2 + (float) y1);

            pointerPaint.setColor(Color.HSVToColor(hsv));
            pointerPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pointerPath, pointerPaint);

            pointerPaint.setStyle(Paint.Style.STROKE);
            pointerPaint.setStrokeJoin(Paint.Join.ROUND);
            pointerPaint.setColor(0xFF000000);
            canvas.drawPath(pointerPath, pointerPaint);
        }
    }
}
