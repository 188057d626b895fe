/*
 * Runnable that shows a short "Change Background Successfully !!" toast centered on screen. Each
 * action code, the default included, builds that same toast, so the code given to the constructor
 * never changes what appears.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.BackListProjectClass;

public final class ToastRunnable implements Runnable {
	/**
	 * Picks a switch branch, but any int value yields the same toast.
	 */
	public final int action;
	/**
	 * Only its application context reaches Toast.makeText.
	 */
	public final BackListProjectClass context;

	public ToastRunnable(BackListProjectClass context, int action) {
		this.action = action;
		this.context = context;
	}

	/**
	 * Must run on a thread with a Looper, normally the UI thread, because Toast.makeText requires
	 * one.
	 */
	@Override public final void run() {
		Toast toast;
		switch (action) {
			case 0:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				// Zero x and y offsets keep the toast at the exact center instead of the
				// platform's default position.
				toast.setGravity(Gravity.CENTER, 0, 0);
				// show queues the toast, and run returns at once without waiting for it to
				// disappear.
				toast.show();
				return;
			case 1:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 2:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 3:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// Branches 0 to 20 repeat the same three steps, so changing the text or gravity means
			// editing each of them and the default.
			case 4:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 5:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 6:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 7:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 8:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// Every branch uses the plain Toast.LENGTH_SHORT duration, and none sets a custom
			// view.
			case 9:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 10:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 11:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// Toast.makeText returns a new Toast each time, so repeated runs queue separate
			// toasts.
			case 12:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 13:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 14:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 15:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 16:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 17:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// Although it sits before case 18, default still catches only values no case names,
			// such as -1 or 21, because Java matches labels by value, not by position.
			default:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// Codes 18 to 20 reach their own branches even though they follow default, and 18 and
			// 19 end with return like the earlier cases.
			case 18:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			case 19:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			// As the last block, case 20 needs no return: control leaves the switch and run ends
			// the same way as the other branches.
			case 20:
				toast = Toast.makeText(context.getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
		}
	}
}
