/*
 * Robolectric tests that drive the picture screens end to end. Each test grants the storage
 * permission, taps a button and answers the ACTION_PICK intent it starts with a PNG written to the
 * cache directory. It then acts on the crop dialog and checks what came out. grant must come
 * before the tap, because without it the tap only asks for the permission. Results are read from
 * the static WallpaperApp.bitmap, shared preferences, the latest toast, and the image views of
 * screens or of a ZipperPinView built afterwards, which shows whether the picture also comes back
 * from storage.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.WallpaperApp;
import app.listeners.ZipperPinView;

/**
 * Native graphics makes Canvas drawing, PNG encoding and decoding, and getPixel work on real
 * pixels, and every colour and size check below depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {
    @Before
    public void reset() {
        // The field is static and outlives a test, and several tests read it directly, so it
        // starts each test empty.
        WallpaperApp.bitmap = null;
    }

    // A picture in four colours: red top-left, green top-right, blue bottom-left, yellow bottom-right.
    static Uri picture(Activity activity, int w, int h) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            p.setColor(colors[i]);
            // Quarter i goes to column i % 2 and row i / 2. For a 600 by 400 picture, i = 1
            // (green) fills x 300 to 600 and y 0 to 200, and i = 3 (yellow) fills x 300 to 600 and
            // y 200 to 400.
            c.drawRect(i % 2 * w / 2f, i / 2 * h / 2f, (i % 2 + 1) * w / 2f, (i / 2 + 1) * h / 2f, p);
        }
        return write(activity, "picked.png", b, null);
    }

    static Uri write(Activity activity, String name, Bitmap b, byte[] bytes) throws IOException {
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Exactly one source is written: a non-null bitmap wins and bytes is ignored, and with
            // both null the write throws. Writing the same name again overwrites the earlier file.
            if (b != null) b.compress(Bitmap.CompressFormat.PNG, 100, out); else out.write(bytes);
        }
        return Uri.fromFile(f);
    }

    static void idle(long ms) {
        // The main looper is paused, so posted work runs only here: the clock moves ms forward and
        // every task due by then runs, while idle(0) runs only what is already due. Touch event
        // times come from this same clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void grant() {
        // Only this permission is granted; when it is missing, the screens ask for it instead of
        // opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // The picker the tap started answers with this picture.
    static void pick(Activity activity, View button, Uri uri) {
        button.performClick();
        // Takes the next intent started for a result, so this throws if the tap started none, and
        // the assert fails on anything but a picker. The answer is delivered with RESULT_OK, and
        // idle(0) then lets the screen show its dialog or toast.
        Intent pickIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(uri));
        idle(0);
    }

    static boolean pickerOpened(Activity activity) {
        // Takes started intents off the queue until one is a picker or none remain; false means no
        // queued intent was ACTION_PICK.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_PICK.equals(i.getAction())) return true;
        }
        return false;
    }

    // The showing crop dialog, or null.
    static Dialog cropDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at. It counts only while it is showing and holds the
        // view the crop tests cast to ImageTouchView.
        return d != null && d.isShowing() && d.findViewById(R.id.idfindwallpaperlock_29) != null ? d : null;
    }

    static BackListProjectClass wallpaperScreen() {
        BackListProjectClass a = Robolectric.buildActivity(BackListProjectClass.class).setup().get();
        // Runs the work the activity posted while starting, so the tests tap a settled screen.
        idle(0);
        return a;
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Each call is one finger at view coordinates with down time equal to event time, so every
        // call starts its own gesture as far as timestamps go.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void galleryWallpaperIsSavedAndReadBackByTheLockView() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        pick(screen, screen.galleryImage, picture(screen, 600, 400));
        Dialog dialog = cropDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.idfindwallpaperlock_31).performClick();
        idle(0);

        assertFalse(dialog.isShowing());
        assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(83, screen.getSharedPreferences("Common_names", 0).getInt("Wallper_News", 0));
        // With the in-memory bitmap gone, the lock view can only show what was saved.
        WallpaperApp.bitmap = null;
        ZipperPinView lockView = new ZipperPinView(RuntimeEnvironment.getApplication());
        // The test sets the context field by hand and inflates the layout into the view before
        // loadWallpaper fills wallpaperView.
        lockView.context = RuntimeEnvironment.getApplication();
        View.inflate(lockView.getContext(), R.layout.layoutlockscreen, lockView);
        lockView.loadWallpaper();
        // The saved picture is the dialog's image area: the picture fitted to its width, centered.
        Bitmap wallpaper = shown(lockView.wallpaperView);
        int w = wallpaper.getWidth(), h = wallpaper.getHeight();
        // The points sit just off the middle, at 2/5 and 3/5 of the height, so they land on the
        // red and yellow quarters even when the fitted picture leaves bands above and below it.
        // For example, fitting 600 by 400 to a width W gives a picture only 2W/3 high.
        assertEquals(Color.RED, wallpaper.getPixel(w / 4, h * 2 / 5));
        assertEquals(Color.YELLOW, wallpaper.getPixel(w * 3 / 4, h * 3 / 5));
    }

    @Test
    public void backgroundPhotoIsSavedAndShownInThePreview() throws IOException {
        grant();
        BackgroundProjectClass screen = Robolectric.buildActivity(BackgroundProjectClass.class).setup().get();
        pick(screen, screen.button, picture(screen, 600, 400));
        Dialog dialog = cropDialog();
        View area = dialog.findViewById(R.id.idfindwallpaperlock_27);
        dialog.findViewById(R.id.idfindwallpaperlock_31).performClick();

        assertFalse(dialog.isShowing());
        // The photo is the dialog's image area as shown: the picture fitted to its width, centered.
        assertSame(WallpaperApp.bitmap, shown(screen.imageView));
        // Stored: the screen opened again shows the same photo, and back leads to the sounds screen.
        BackgroundProjectClass again = Robolectric.buildActivity(BackgroundProjectClass.class).setup().get();
        Bitmap preview = shown(again.imageView);
        assertEquals(area.getWidth(), preview.getWidth());
        assertEquals(area.getHeight(), preview.getHeight());
        // At 3/4 of the width and 2/5 of the height, the point lies in the picture's top-right
        // quarter, which is green.
        assertEquals(Color.GREEN, preview.getPixel(preview.getWidth() * 3 / 4, preview.getHeight() * 2 / 5));
        again.onBackPressed();
        assertEquals(SoundsProjectClass.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cropKeepsTheShownPart() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        pick(screen, screen.galleryButton, picture(screen, 600, 400));
        Dialog dialog = cropDialog();
        ImageTouchView view = dialog.findViewById(R.id.idfindwallpaperlock_29);
        // Double tap near the top-left corner: zoom 3, the image's top-left corner at the view's.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        idle(50);
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        // Whatever the double tap starts has had 700 ms to end before the zoom and matrix are
        // read.
        idle(700);
        assertEquals(3f, view.currentZoom, 0.01f);
        float[] m = new float[9];
        view.getImageMatrix().getValues(m);
        // The matrix scale maps picture pixels to view pixels, so dividing the view size by it
        // gives how many picture pixels show. For example, a 600-pixel picture fitted to a
        // 600-pixel view and zoomed 3 has scale 3, so 200 picture pixels show.
        int shownWidth = Math.round(view.getWidth() / m[Matrix.MSCALE_X]);
        int shownHeight = Math.round(view.getHeight() / m[Matrix.MSCALE_Y]);

        // There is no idle here: the bitmap is read right after the click, so the crop has to
        // happen inside the click.
        dialog.findViewById(R.id.idfindwallpaperlock_32).performClick();
        Bitmap cropped = WallpaperApp.bitmap;
        assertEquals(shownWidth, cropped.getWidth());
        assertEquals(shownHeight, cropped.getHeight());
        // Less than half the width (no green) and more than half the height (some blue).
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 1, 0));
        assertEquals(Color.BLUE, cropped.getPixel(0, cropped.getHeight() - 1));
        assertSame(cropped, shown(view));
    }

    @Test
    public void dragAndFlingKeepTheZoomedImageOverTheView() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        pick(screen, screen.galleryButton, picture(screen, 600, 400));
        ImageTouchView view = cropDialog().findViewById(R.id.idfindwallpaperlock_29);
        // Zooms straight to 3 about the view's top-left corner, without a double tap.
        view.scaleImage(3, 0, 0, false);
        float[] m = new float[9];
        // Drag far down-right: the image's top-left corner stops at the view's.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        idle(300);
        touch(view, MotionEvent.ACTION_MOVE, 300, 400);
        touch(view, MotionEvent.ACTION_UP, 300, 400);
        view.getImageMatrix().getValues(m);
        assertEquals(0f, m[Matrix.MTRANS_X], 0.5f);
        assertEquals(0f, m[Matrix.MTRANS_Y], 0.5f);
        // A fast fling up-left carries the image until its bottom-right corner meets the view's.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 400, 0));
        for (int i = 1; i <= 3; i++) {
            idle(10);
            // All events share one down time and come 10 ms apart: down at (300,400), moves to
            // (240,300) and (180,200), and the up at (120,100). That is 60 and 100 pixels per
            // step, about 6000 and 10000 pixels a second, left and up.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 300 - 60 * i, 400 - 100 * i, 0));
        }
        idle(3000);
        view.getImageMatrix().getValues(m);
        // A translation of view size minus image size puts the image's bottom-right corner on the
        // view's, and the 1.5-pixel margin absorbs rounding.
        assertEquals(view.getWidth() - ImageTouchView.getImageWidth(view), m[Matrix.MTRANS_X], 1.5f);
        assertEquals(view.getHeight() - ImageTouchView.getImageHeight(view), m[Matrix.MTRANS_Y], 1.5f);
    }

    @Test
    public void imageOver1024PxIsSampledDown() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        pick(screen, screen.galleryButton, picture(screen, 2048, 1536));
        assertNotNull(cropDialog());
        // A 2048 by 1536 picture comes back as 1024 by 768: both sides are halved, so the 4:3
        // shape is kept.
        assertEquals(1024, WallpaperApp.bitmap.getWidth());
        assertEquals(768, WallpaperApp.bitmap.getHeight());
    }

    @Test
    public void fileThatIsNoImageLeavesTheDialogClosedOnBothScreens() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        // The file is named .png but holds text bytes, so picking it must end in a toast, not a
        // dialog.
        pick(screen, screen.galleryButton, write(screen, "notes.png", null, "no image".getBytes()));
        assertNull(cropDialog());
        assertEquals("Somthing wrong", ShadowToast.getTextOfLatestToast());

        BackgroundProjectClass background = Robolectric.buildActivity(BackgroundProjectClass.class).setup().get();
        pick(background, background.button, write(background, "notes.png", null, "no image".getBytes()));
        assertNull(cropDialog());
        assertEquals("Somthing wrong...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionTheTapAsksAndADenialOffersTheSettings() {
        BackListProjectClass screen = wallpaperScreen();
        screen.galleryButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(pickerOpened(screen));
        // An interrupted request answers with no results.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);

        // A denial shows a dialog, and tapping its idfindwallpaperlock_40 view starts the app
        // details settings.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.idfindwallpaperlock_40).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        BackgroundProjectClass background = Robolectric.buildActivity(BackgroundProjectClass.class).setup().get();
        background.button.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(background).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(pickerOpened(background));
    }

    @Test
    public void cancelledOrUnreadablePickOpensNoDialog() throws IOException {
        grant();
        BackListProjectClass screen = wallpaperScreen();
        Uri uri = picture(screen, 600, 400);
        screen.galleryButton.performClick();
        Intent pickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The answer is RESULT_CANCELED with a valid picture, so the result code alone must keep
        // the dialog closed. pick is not used here because it always answers RESULT_OK.
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_CANCELED, new Intent().setData(uri));
        assertNull(cropDialog());

        // Clearing toasts first lets the null check below prove that this pick toasted nothing.
        ShadowToast.reset();
        // The URI points to a file that was never written, unlike notes.png, which exists but is
        // not an image.
        pick(screen, screen.galleryButton, Uri.fromFile(new File(screen.getCacheDir(), "gone.png")));
        assertNull(cropDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
