/*
 * Unlocks a ZipperPinView's keys LOCK_MILLIS (one second) after execute is called, by clearing its
 * locked flag.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

/**
 * Started after a wrong PIN: the keys stay locked for a short wait, then the pad takes digits again.
 */
public final class WrongPinTask implements Runnable {
    public static final long LOCK_MILLIS = 1000;
    public final int kind;
    public final ZipperPinView pinView;

    public WrongPinTask(ZipperPinView pinView, int kind) {
        this.kind = kind;
        this.pinView = pinView;
    }

    public final void execute(String... params) {
        // The main looper runs the delayed run on the UI thread, whatever thread calls execute.
        new Handler(Looper.getMainLooper()).postDelayed(this, LOCK_MILLIS);
    }

    @Override
    public final void run() {
        pinView.locked = false;
    }
}
