/*
 * On click, draws the given RelativeLayout into an ARGB_8888 bitmap and PNG-encodes it. It then
 * Base64-encodes the bytes, saves the string in preferences and closes the dialog. Kind 0 treats
 * activity as BackListProjectClass: it writes through that activity's prefsEditor, keeps the
 * bitmap in WallpaperApp.bitmap and posts ActionRunnable code 14. Any other kind treats activity
 * as BackgroundProjectClass: it shows the bitmap in that activity's imageView, saves it under
 * Images_savings in Common_names, and also keeps it in WallpaperApp.bitmap.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.BackgroundProjectClass;

import java.io.ByteArrayOutputStream;

// Renders a relative layout into a Bitmap and stores it as a Base64 PNG in shared preferences.
// kind=0 : BackListProjectClass (render, store via its prefs editor, show toast)
// other  : BackgroundProjectClass (render, set imageView, store in shared prefs "Common_names", set WallpaperApp.bitmap)
public final class WallpaperSaveClickListener implements View.OnClickListener {
    /**
     * 0 selects the BackListProjectClass path and any other value the BackgroundProjectClass path.
     * activity must match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Activity activity;
    public final RelativeLayout layout;
    public final Dialog dialog;

    public WallpaperSaveClickListener(Activity activity,
            RelativeLayout layout, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View view = this.layout;
        Activity context = this.activity;
        switch (this.kind) {
            case 0: // BackListProjectClass — render, store, save PNG
                Bitmap bitmap;
                // A measured height of zero or less is taken to mean the layout was never
                // measured, so it is measured and laid out at its measured size from the origin
                // before drawing; otherwise its current size and position are reused. In ARGB_8888
                // each pixel takes 4 bytes, so a 1080 by 1920 layout gives 1080*1920*4 = 8,294,400
                // bytes.
                if (view.getMeasuredHeight() <= 0) {
                    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bitmap = Bitmap.createBitmap(
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.layout(0, 0,
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight());
                    view.draw(canvas);
                } else {
                    // Bitmap.createBitmap throws IllegalArgumentException when the width or height
                    // is zero, so a laid-out layout with zero width fails here.
                    bitmap = Bitmap.createBitmap(
                            view.getWidth(),
                            view.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Passing the view's current bounds to layout keeps its position as it is
                    // before drawing.
                    view.layout(
                            view.getLeft(),
                            view.getTop(),
                            view.getRight(),
                            view.getBottom());
                    view.draw(canvas);
                }
                BackListProjectClass backList = (BackListProjectClass) context;
                // commit writes synchronously on the calling thread, so this int is stored before
                // the image is compressed.
                backList.prefsEditor.putInt("Wallper_News", 83);
                backList.prefsEditor.commit();
                if (bitmap != null) {
                    WallpaperApp.bitmap = bitmap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // Base64 grows the PNG by about a third, e.g. 300,000 bytes become 400,000
                    // characters. DEFAULT inserts line breaks.
                    String encodedPng = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    Log.d("Image Log:", encodedPng);
                    backList.prefsEditor.putString("Picutre_gallerys", encodedPng);
                    backList.prefsEditor.commit();
                    // Posts ActionRunnable code 14 with this listener to the UI thread before the
                    // dialog is closed.
                    backList.runOnUiThread(new app.tasks.ActionRunnable(14, this));
                    // On this path the dialog is closed only inside this block, after the image
                    // has been stored.
                    dialog.dismiss();
                }
                break;
            default: // BackgroundProjectClass — render, set image view + store via context prefs
                Bitmap bitmap2;
                if (view.getMeasuredHeight() <= 0) {
                    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bitmap2 = Bitmap.createBitmap(
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap2);
                    view.layout(0, 0,
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight());
                    view.draw(canvas2);
                } else {
                    bitmap2 = Bitmap.createBitmap(
                            view.getWidth(),
                            view.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap2);
                    view.layout(
                            view.getLeft(),
                            view.getTop(),
                            view.getRight(),
                            view.getBottom());
                    view.draw(canvas2);
                }
                if (bitmap2 != null) {
                    BackgroundProjectClass back = (BackgroundProjectClass) context;
                    // The image view is updated before encoding, so the screen shows the new
                    // background even if storing it later throws.
                    back.imageView.setImageBitmap(bitmap2);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
                    String encoded4 = Base64.encodeToString(baos2.toByteArray(), Base64.DEFAULT);
                    Log.d("Image Log:", encoded4);
                    // Unlike kind 0, this path opens the Common_names preferences through the
                    // application context instead of using an editor held by the activity.
                    SharedPreferences prefs = back.getApplicationContext().getSharedPreferences("Common_names", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putString("Images_savings", encoded4);
                    ed.commit();
                    dialog.dismiss();
                }
                // WallpaperApp.bitmap is set and dismiss is called again after the save block;
                // calling dismiss on a dialog that is already closed has no effect.
                try {
                    WallpaperApp.bitmap = bitmap2;
                    dialog.dismiss();
                } catch (NullPointerException e) {
                }
                break;
        }
    }
}
