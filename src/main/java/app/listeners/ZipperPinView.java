/*
 * Hosts the zipper lock screen and its PIN pad. It holds the state that PinKeyListener reads and
 * writes (saved and entered code, dots, locked and awaiting flags, unlock sound), as well as theme
 * frames, wallpaper, clock text and date text. Each attach to a window does the following: it
 * rereads settings from the package preferences and "Common_names", restores a stored Base64
 * background, shows or hides the PIN layout, and rebuilds the unlock sound player. The constructor
 * sets neither context nor the view fields (themeView, promptText, passwordLayout, dots, pinRow),
 * so they must be assigned before the view is attached.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.format.Time;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvirel.moblielock.zipperscreen.wallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ZipperPinView extends FrameLayout 
{
	public Context context;
	/**
	 * The code checked on entry; it is read from "My_name" on each attach, with "1234" when
	 * nothing is stored.
	 */
	public String savedPin;
	/**
	 * The digits typed so far, never more than four, built and cleared by PinKeyListener.
	 */
	public String enteredPin;
	/**
	 * Set by PinKeyListener on a wrong code; while true, digit keys do nothing and the toggle only
	 * marks the pad as awaiting.
	 */
	public boolean locked;
	public TextView timeText;
	public TextView dateText;
	public LinearLayout pinRow;
	/**
	 * Row of themeImages to use, static so it is shared by every instance; it must stay between 0
	 * and 3.
	 */
	public static int themeIndex=0;
	public boolean vibrationOn;
	public int soundChoice;
	public int imageLevel;
	public int lastImageLevel;
	public int lastSoundChoice;
	public ImageView themeView;
	public ImageView backgroundView;
	/**
	 * Toggled by the mode-0 key; a tap made while it is true reveals overlayLayout.
	 */
	public boolean awaitingPin;
	public MediaPlayer soundPlayer;
	/**
	 * Static, so it is shared across instances; PinKeyListener makes it visible on unlock and on
	 * the toggle key.
	 */
	public static RelativeLayout overlayLayout;
	public TextView dot1;
	public TextView dot2;
	public TextView dot3;
	public TextView dot4;
	/**
	 * Static animation played on pinRow when a wrong code is entered.
	 */
	public static Animation shakeAnimation;
	
	public RelativeLayout passwordLayout;
	public ImageView wallpaperView;
	public TextView promptText;
	public int pendingLevel;
	public boolean pinChanging;
	public boolean pinConfirming;
	public int attemptCount;
	public boolean unlocking;
	/**
	 * Four themes by eleven frames each; the row picks the theme and the column the frame shown by
	 * showThemeImage.
	 */
	public static final int[][] themeImages = 
		{
		{R.drawable.zippertheme1_1,R.drawable.zippertheme1_2,R.drawable.zippertheme1_3,R.drawable.zippertheme1_4,R.drawable.zippertheme1_5,R.drawable.zippertheme1_6,R.drawable.zippertheme1_7,R.drawable.zippertheme1_8,R.drawable.zippertheme1_9,R.drawable.zippertheme1_10,R.drawable.zippertheme1_11},
		{R.drawable.zippertheme2_1,R.drawable.zippertheme2_2,R.drawable.zippertheme2_3,R.drawable.zippertheme2_4,R.drawable.zippertheme2_5,R.drawable.zippertheme2_6,R.drawable.zippertheme2_7,R.drawable.zippertheme2_8,R.drawable.zippertheme2_9,R.drawable.zippertheme2_10,R.drawable.zippertheme2_11},
		{R.drawable.zippertheme3_1,R.drawable.zippertheme3_2,R.drawable.zippertheme3_3,R.drawable.zippertheme3_4,R.drawable.zippertheme3_5,R.drawable.zippertheme3_6,R.drawable.zippertheme3_7,R.drawable.zippertheme3_8,R.drawable.zippertheme3_9,R.drawable.zippertheme3_10,R.drawable.zippertheme3_11},
		{R.drawable.zippertheme4_1,R.drawable.zippertheme4_2,R.drawable.zippertheme4_3,R.drawable.zippertheme4_4,R.drawable.zippertheme4_5,R.drawable.zippertheme4_6,R.drawable.zippertheme4_7,R.drawable.zippertheme4_8,R.drawable.zippertheme4_9,R.drawable.zippertheme4_10,R.drawable.zippertheme4_11}};

	/**
	 * Only the superclass is initialised here.
	 */
	public ZipperPinView(Context context) 
	{
		super(context);
	}

	@Override
	public final void onAttachedToWindow() 
	{
		// Every attach restarts on frame 0 of the current theme.
		themeView.setImageResource(themeImages[themeIndex][0]);
		setNavVisibility(true);
		// The volume flag goes into the static WallpaperApp.volumeEnabled, which PinKeyListener
		// checks before playing soundPlayer.
		WallpaperApp.volumeEnabled = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("volumes", false);
		vibrationOn = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("vib_rates", false);
		// Default choice is 1; a value outside 1 to 10 leaves soundPlayer null.
		soundChoice = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("position_for_volumes", 1);
		final SharedPreferences shared = context.getSharedPreferences("Common_names",Context.MODE_PRIVATE);
		backgroundView = (ImageView) findViewById(R.id.idfindwallpaperlock_66);
		// The key name doubles as its own default, so the Base64 decode runs only when a
		// background string was actually stored.
		String imgs=shared.getString("Images_savings", "Images_savings");
		if(!imgs.equalsIgnoreCase("Images_savings"))
		{
				byte[] encodeByte=Base64.decode(imgs,Base64.DEFAULT);
				backgroundView.setImageBitmap(BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length));
		}
		savedPin = shared.getString("My_name", "1234");
		if (shared.getBoolean("Password_changers", false))
		{
			// While change mode is on, the prompt asks for a new code instead of the usual one.
			promptText.setText("Choose Passode");
		}
		// Whether the PIN pad shows at all follows "PassWord_On", which PinKeyListener sets after
		// a successful code change.
		if (shared.getBoolean("PassWord_On", false))
		{
			passwordLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			passwordLayout.setVisibility(View.GONE);
		}
		// The player made before this attach is released, not left behind.
		if (soundPlayer != null)
		{
			soundPlayer.release();
			soundPlayer = null;
		}
		// Choices 1 to 10 map to soundnotification1 to soundnotification10 in order.
		if (soundChoice == 1) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification1);
		} 
		else if (soundChoice == 2) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification2);
		} 
		else if (soundChoice == 3) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification3);
		} 
		else if (soundChoice == 4) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification4);
		} 
		else if (soundChoice == 5) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification5);
		} 
		else if (soundChoice == 6) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification6);
		} 
		else if (soundChoice == 7) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification7);
		} 
		else if (soundChoice == 8) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification8);
		} 
		else if (soundChoice == 9) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification9);
		} 
		else if (soundChoice == 10) 
		{
			soundPlayer = MediaPlayer.create(context, R.raw.soundnotification10);
		}
		super.onAttachedToWindow();
	}

	// Always switches to immersive sticky fullscreen; the argument is ignored.
	@SuppressLint("NewApi")
	public void setNavVisibility(boolean visible) 
	{
		setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	// Consumes power, volume and home keys; no key event is passed on.
	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) 
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_POWER || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE|| event.getKeyCode() == KeyEvent.KEYCODE_HOME) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Shows frame `level` of the current theme and records imageLevel as level + 1. For example,
	 * level 4 shows the fifth frame and sets imageLevel to 5; any value outside 0 to 10 shows the
	 * last frame.
	 */
	public final void showThemeImage(final int level) 
	{
		switch (level) {
		case 0:{themeView.setImageResource(themeImages[themeIndex][0]); imageLevel=1; break;}
		case 1:{themeView.setImageResource(themeImages[themeIndex][1]); imageLevel=2; break;}
		case 2:{themeView.setImageResource(themeImages[themeIndex][2]); imageLevel=3; break;}
		case 3:{themeView.setImageResource(themeImages[themeIndex][3]); imageLevel=4; break;}
		case 4:{themeView.setImageResource(themeImages[themeIndex][4]); imageLevel=5; break;}
		case 5:{themeView.setImageResource(themeImages[themeIndex][5]); imageLevel=6; break;}
		case 6:{themeView.setImageResource(themeImages[themeIndex][6]); imageLevel=7; break;}
		case 7:{themeView.setImageResource(themeImages[themeIndex][7]); imageLevel=8; break;}
		case 8:{themeView.setImageResource(themeImages[themeIndex][8]); imageLevel=9; break;}
		case 9:{themeView.setImageResource(themeImages[themeIndex][9]); imageLevel=10; break;}
		case 10:{themeView.setImageResource(themeImages[themeIndex][10]); imageLevel=11; break;}
		default:{themeView.setImageResource(themeImages[themeIndex][10]); imageLevel=10; break;}
		}
	}
	
	/**
	 * Loads the lock wallpaper from the "Common_names" key "Wallper_News", which defaults to the
	 * wallpaperscreen_1 resource id.
	 */
	public final void loadWallpaper() 
	{
        final SharedPreferences shared = context.getSharedPreferences("Common_names",Context.MODE_PRIVATE);
        wallpaperView = (ImageView) findViewById(R.id.idfindwallpaperlock_15241);
        final int resId = shared.getInt("Wallper_News", R.drawable.wallpaperscreen_1);
        // 83 marks a wallpaper picked from the gallery and stored as Base64
        if (resId == 83)
        {
        	// "hahaha" is the absent-value sentinel; without a stored picture, the view keeps
        	// whatever image it already had. The decoded bitmap is also kept in the static
        	// WallpaperApp.bitmap.
        	final String img=shared.getString("Picutre_gallerys", "hahaha");
        	if(!img.equalsIgnoreCase("hahaha"))
        	{
        		byte[] encodeByte=Base64.decode(img,Base64.DEFAULT);
        		WallpaperApp.bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        		BitmapDrawable bmpDrawable=new BitmapDrawable(getResources(), WallpaperApp.bitmap);
        		wallpaperView.setImageDrawable(bmpDrawable);
        	}
        }
        else
        {
        	// Any other stored value is used directly as a drawable resource id.
        	wallpaperView.setImageResource(resId);
        }
	}
	
	/**
	 * Builds "HH:MM" text, using a 12-hour hour when the system "time_12_24" setting is "12" or
	 * unset. For example, 15:07 becomes "03:07", while 12:30 stays "12:30" and 0:05 stays "00:05",
	 * because only hours above 12 are reduced. Under "24", 9:05 gives "09:05".
	 */
	public final String currentTime()
	{
		String s;
		final Time time = new Time();
		time.setToNow();
		String hour = "" + time.hour;
		final String minute = "" + time.minute;
		int hour_critarion = Integer.parseInt(hour);
		s = android.provider.Settings.System.getString(context.getContentResolver(),"time_12_24");
		// A null setting is treated the same as "12".
		if (s == null && (hour_critarion > 12)) 
		{
			hour_critarion = hour_critarion - 12;
			hour = Integer.toString(hour_critarion);
		}
		if (s != null && s.equalsIgnoreCase("12") && hour_critarion > 12) 
		{
			hour_critarion = hour_critarion - 12;
			hour = Integer.toString(hour_critarion);
		}
		String newminute;
		// Padding runs after any reduction, so reduced hours are also given two digits.
		if (hour.length() == 1) 
		{
			hour = "0" + hour;
		}
		if (minute.length() == 1)
		{
			newminute = "0" + time.minute;
		} 
		else 
		{
			newminute = minute;
		}
		return hour + ":" + newminute;
	}

	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public String getdate()
    {
        String date,days;
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        date = new SimpleDateFormat("dd MMM").format(new Date());
        days = new SimpleDateFormat("EEE").format(new Date());
        return days+","+date;
     }
}
