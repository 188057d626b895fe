/*
 * Handles taps on a ZipperPinView's PIN pad: mode 0 is a toggle key and any other mode is a digit
 * key whose button text is appended to the view's entered code. The entered digits, the four
 * progress dots, and the awaiting and locked flags all live on the shared view, so every listener
 * attached to one view works on the same entry. When a fourth digit arrives, one of two things
 * happens. If change mode is on, it runs a two-step passcode change that stores the new code in
 * the "Common_names" preferences once both entries match. Otherwise it checks the code against
 * savedPin, unlocking on a match and, on a miss, locking the pad and starting WrongPinTask.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalvirel.moblielock.zipperscreen.wallpapers.MainApplicationProjectClass;
import com.dalvirel.moblielock.zipperscreen.wallpapers.R;

public final class PinKeyListener implements View.OnClickListener
{
	/**
	 * Zero selects toggle-key behaviour; any other value makes the tapped view a digit key.
	 */
	public final int mode;
	public final ZipperPinView pinView;

	public PinKeyListener(ZipperPinView pinView, int mode)
	{
		this.mode = mode;
		this.pinView = pinView;
	}

	@Override
	public final void onClick(View view) 
	{
		// The switch has only case 0 and default, so every nonzero mode takes the digit path.
		switch (mode) 
		{
		case 0:
			// While the pad is locked after a wrong code, the toggle only marks it as awaiting; it
			// neither shows the overlay nor touches the digits.
			if (pinView.locked) 
			{
				pinView.awaitingPin = true;
			} 
			else if (pinView.awaitingPin) 
			{
				// A second toggle tap, made while awaiting, clears the flag and reveals the static
				// overlay layout.
				pinView.awaitingPin = false;
				ZipperPinView.overlayLayout.setVisibility(View.VISIBLE);
			} 
			else 
			{
				// Otherwise it starts awaiting and throws away any partial entry, resetting the
				// dots so the next digit begins a fresh code.
				pinView.awaitingPin = true;
				if (pinView.enteredPin.length() > 0) 
				{
					pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
					pinView.enteredPin = "";
				}
			}
			break;
		default:
			// Digit taps are ignored outright while locked, so no input counts until locked is
			// cleared.
			if (!pinView.locked) 
			{
				// The cast requires the listener to be attached only to Button views; their text
				// is the digit appended.
				Button b = (Button) view;
				// Dots are painted from the length before the new digit is added, filling length +
				// 1 of them. For example, with "12" held the length is 2, so dots 1 to 3 turn
				// pressed for the third digit, and a length of 3 fills all four.
				if (pinView.enteredPin.length() == 0) 
				{
					pinView.dot1.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
				} 
				else if (pinView.enteredPin.length() == 1) 
				{
					pinView.dot1.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot2.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
				} 
				else if (pinView.enteredPin.length() == 2) 
				{
					pinView.dot1.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot2.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot3.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
				} 
				else if (pinView.enteredPin.length() == 3) 
				{
					pinView.dot1.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot2.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot3.setBackgroundResource(R.drawable.buttonpassword_press);
					pinView.dot4.setBackgroundResource(R.drawable.buttonpassword_press);

				} 
				// Appending happens only below four characters, so the held code never exceeds
				// four digits.
				if (pinView.enteredPin.length() < 4) 
				{
					pinView.enteredPin = pinView.enteredPin + b.getText();
					Log.v("PinView", "User entered=" + pinView.enteredPin.length() + " digits");
					if (pinView.enteredPin.length() == 4) 
					{
						// The "Password_changers" flag chooses the path: true runs the change
						// flow, false verifies against savedPin.
						SharedPreferences savedPreference = pinView.context.getSharedPreferences("Common_names",Context.MODE_PRIVATE);
						if (savedPreference.getBoolean("Password_changers", false))
						{
							// second entry of a new passcode: compare with the first one
							if(WallpaperApp.confirmingPin)
							{
								// confirmingPin marks that a first entry is held in pendingText; it
								// is cleared on both match and mismatch, so a mismatch restarts
								// from the first entry.
								if(pinView.enteredPin.equals(WallpaperApp.pendingText))
								{
									// Both entries matched. The new code is committed under
									// "My_name", change mode ends and "PassWord_On" is set in one
									// synchronous write before the lock view is hidden; savedPin
									// on the view is reread only on the next attach.
									WallpaperApp.confirmingPin = false;
									SharedPreferences.Editor edc = savedPreference.edit();
									edc.putString("My_name", pinView.enteredPin);
									edc.putBoolean("Password_changers", false);
									edc.putBoolean("PassWord_On", true);
									edc.commit();
									Toast.makeText(pinView.context,"Change Successfully", Toast.LENGTH_SHORT).show();
									pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
									pinView.promptText.setText("Enter Passode");
									pinView.enteredPin = "";
									MainApplicationProjectClass.instance.lockScreen.hideLockView();
								}
								else
								{
									// On a mismatch, confirmingPin is cleared too, so the user
									// must choose the first entry again, not just retype the
									// confirmation.
									pinView.promptText.setText("Choose Passode");
									WallpaperApp.confirmingPin = false;
									Toast.makeText(pinView.context,"Please Try Again", Toast.LENGTH_SHORT).show();
									pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
									pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
									pinView.enteredPin = "";
								}
							}
							else
							{
								// First entry of a new code: it is parked in
								// WallpaperApp.pendingText and confirmingPin is set, then digits
								// and dots are cleared so the same code can be typed again.
								pinView.promptText.setText("Conform Passode");
								WallpaperApp.pendingText=pinView.enteredPin;
								WallpaperApp.confirmingPin=true;
								pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
								pinView.enteredPin = "";
							}
						}
						else
						{
							// Verification compares against savedPin as loaded in
							// onAttachedToWindow, whose default is "1234".
							if (pinView.enteredPin.equals(pinView.savedPin)) 
							{
								Log.v("PinView", "Correct PIN");
								pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
								// The unlock sound plays only when the volume preference read at
								// attach time is on.
								if (WallpaperApp.volumeEnabled) 
								{
									pinView.soundPlayer.start();
								}
								// The overlay is shown and the lock view hidden; then
								// setNavVisibility reapplies the fullscreen flags. enteredPin
								// keeps its four digits, which the else branch below discards on
								// the next tap.
								ZipperPinView.overlayLayout.setVisibility(View.VISIBLE);
								MainApplicationProjectClass.instance.lockScreen.hideLockView();
								pinView.setNavVisibility(false);
							} 
							else 
							{
								// Wrong code: the row shakes, the device vibrates for 500 ms, and
								// locked is set so further digit taps are ignored. The view is
								// then handed to WrongPinTask.
								pinView.pinRow.startAnimation(ZipperPinView.shakeAnimation);
								Vibrator vib = (Vibrator) pinView.context.getSystemService(Context.VIBRATOR_SERVICE);
								vib.vibrate(500);
								pinView.locked = true;
								Log.v("PinView", "Wrong PIN");
								pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
								pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
								new WrongPinTask(pinView, 0).execute(new String[] {""});
							}
						}
					}
				}
				else 
				{
					// Reached when four digits are still held after a verify. The old code is
					// dropped and this tap becomes the first digit of a new one, though every dot
					// is left as a ring.
					pinView.enteredPin = "";
					pinView.dot1.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot2.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot3.setBackgroundResource(R.drawable.buttonring_password);
					pinView.dot4.setBackgroundResource(R.drawable.buttonring_password);
					pinView.enteredPin = pinView.enteredPin + b.getText();
					Log.v("PinView", "User entered=" + pinView.enteredPin.length() + " digits");
				}
			}
			break;
		}
	}
}
