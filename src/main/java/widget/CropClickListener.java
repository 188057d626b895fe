/*
 * Crops the shared WallpaperApp.bitmap to what the ImageTouchView shows. It maps the view's
 * corners to drawable coordinates, scales them to bitmap pixels and cuts out that rectangle. The
 * result replaces both the shared bitmap and the view's image, which refits it.
 */
package widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import app.listeners.WallpaperApp;
import com.dalvirel.moblielock.zipperscreen.wallpapers.ImageTouchView;

/**
 * Crop button of the crop dialog: keeps only the part of WallpaperApp.bitmap that the view shows.
 * Kind 1 is the wallpaper list screen, kind 2 the background screen; both crop the same way.
 */
public final class CropClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageTouchView view;
    public final int kind;

    public CropClickListener(Activity activity, ImageTouchView imageTouchView, int kind) {
        this.activity = activity;
        this.view = imageTouchView;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ImageTouchView imageTouchView = this.view;
        Bitmap bitmap = WallpaperApp.bitmap;
        // The view's corners in drawable coordinates, then in bitmap pixels (the drawable may be
        // density-scaled).
        PointF topLeft = imageTouchView.transformCoordTouchToBitmap(0, 0, true);
        PointF bottomRight = imageTouchView.transformCoordTouchToBitmap(imageTouchView.viewWidth, imageTouchView.viewHeight, true);
        // Example: a 1080-wide bitmap shown as a 360-wide drawable gives scale 3, so a corner at
        // (100, 50) becomes (300, 150).
        float scale = bitmap.getWidth() / (float) imageTouchView.getDrawable().getIntrinsicWidth();
        int left = Math.round(topLeft.x * scale);
        int top = Math.round(topLeft.y * scale);
        // The clipped corners keep left and top at 0 or more, and min keeps right and bottom
        // inside the bitmap after rounding.
        int right = Math.min(Math.round(bottomRight.x * scale), bitmap.getWidth());
        int bottom = Math.min(Math.round(bottomRight.y * scale), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        WallpaperApp.bitmap = cropped;
        imageTouchView.setImageBitmap(cropped);
    }
}
