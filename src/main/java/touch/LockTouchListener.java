/*
 * Turns the finger's vertical position on the zipper view into one of the lock view's zipper
 * frames. On release it either opens the lock or resets the frame to closed. Opening depends on
 * the "PassWord_On" setting. With it set, the PIN overlay is hidden to reveal the pad; without it,
 * the unlock sound may play and the lock view is hidden.
 */
package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.WallpaperApp;
import app.listeners.ZipperPinView;
import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;

/**
 * The zipper pull on the lock view's themeView. The frame follows the finger down the view;
 * released on the last frame the zipper opens, released earlier it closes again.
 */
public final class LockTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ZipperPinView lockView;

    public LockTouchListener(int kind, ZipperPinView lockView) {
        this.kind = kind;
        this.lockView = lockView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The view's height is split into the eleven frames: 0 at the top, 10 at the bottom.
        int level = (int) (event.getY() * 11 / Math.max(1, view.getHeight()));
        lockView.showThemeImage(Math.max(0, Math.min(10, level)));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // showThemeImage(10) sets imageLevel to 11.
            if (lockView.imageLevel == 11) {
                open();
            } else {
                lockView.showThemeImage(0);
            }
        }
        // Returning true claims the gesture, so the later MOVE and UP events also come here.
        return true;
    }

    public final void open() {
        if (lockView.context.getSharedPreferences("Common_names", Context.MODE_PRIVATE).getBoolean("PassWord_On", false)) {
            // Uncovers the PIN pad; the PIN dismisses the lock.
            ZipperPinView.overlayLayout.setVisibility(View.GONE);
        } else {
            if (WallpaperApp.volumeEnabled && lockView.soundPlayer != null) {
                lockView.soundPlayer.start();
            }
            // Requires the lock service to be bound and held in MainApplicationProjectClass's
            // lockScreen.
            MainApplicationProjectClass.instance.lockScreen.hideLockView();
        }
    }
}
