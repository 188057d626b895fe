/*
 * Keeps a full-screen PIN lock view that is built once in onCreate and then added to or removed
 * from the window manager as an overlay. onCreate inflates the lock layout into a ZipperPinView
 * and fills it from shared preferences: stored PIN, theme index, notification sound, wallpaper
 * image and clock colours. It then wires the keypad and touch listeners and registers two
 * ScreenStateReceiver instances, one for phone-state broadcasts and one for screen on/off
 * broadcasts. The receivers and the binder are built with the service itself, so they reach the
 * same windowManager, lockView and lockViewShown fields that hideLockView and onDestroy use.
 * onDestroy undoes onCreate's registrations, so it depends on onCreate having run to the end.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import app.listeners.ScreenStateReceiver;
import app.listeners.ServiceBinder;
import app.listeners.MessageCallback;
import app.listeners.PinKeyListener;
import app.listeners.ZipperPinView;

import touch.LockTouchListener;

import storage.ThemePreferences;

public class ServicesProjectClass extends Service {
    public WindowManager windowManager;
    public ZipperPinView lockView;
    /**
     * hideLockView returns early unless this is true, and sets it back to false once the view has
     * been removed from the window manager.
     */
    public boolean lockViewShown;
    /**
     * onBind returns this same object to each client, and it is built with the service, so bound
     * callers act on this service's fields.
     */
    public final ServiceBinder binder = new ServiceBinder(this);

    /**
     * Unlike phoneStateReceiver, this receiver is created when the field is initialised; onCreate
     * registers it for SCREEN_ON and SCREEN_OFF. The second constructor argument selects its mode:
     * 0 here and 1 for the phone receiver.
     */
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this, 0);

    public ScreenStateReceiver phoneStateReceiver;

    /**
     * Does nothing before onCreate has set windowManager or lockView, or when the view is not
     * attached, so repeated calls are harmless, including the one in onDestroy.
     */
    public final void hideLockView() {
        if (this.windowManager == null || this.lockView == null || !this.lockViewShown) {
            return;
        }
        this.lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.windowManager.removeView(this.lockView);
        this.lockViewShown = false;
    }

    /**
     * Full-screen overlay parameters. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps
     * permission that SetPasscodeProjectClass requests, FLAG_NOT_FOCUSABLE keeps key focus away
     * from the window, FLAG_LAYOUT_NO_LIMITS lets it extend past the screen decorations, and
     * TRANSLUCENT allows transparent pixels. The field is public and is not read inside this
     * class.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT);

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must be set before anything else, because hideLockView and onDestroy depend on it.
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // These are starting defaults; savedPin and soundChoice are overwritten below from
        // preferences.
        ZipperPinView lockView = new ZipperPinView(this);
        lockView.savedPin = "1234";
        lockView.pinChanging = false;
        lockView.pinConfirming = false;
        lockView.attemptCount = 0;
        lockView.soundChoice = 1;
        lockView.unlocking = false;
        lockView.context = this;
        lockView.setNavVisibility(true);
        // Inflates the layout with lockView as its parent, so each findViewById below searches
        // inside the lock layout.
        View.inflate(lockView.getContext(), R.layout.layoutlockscreen, lockView);
        Log.e("tag", "context is" + lockView.getContext().getClass().getCanonicalName());

        // Load the selected theme and notification sound
        ZipperPinView.themeIndex = ThemePreferences.load(this);
        SharedPreferences savedVolume = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Stored values 1 to 10 pick notification sounds 1 to 10. Any other value leaves
        // soundPlayer as it was. MediaPlayer.create can also return null, which is why onDestroy
        // checks for null before releasing.
        lockView.soundChoice = savedVolume.getInt("position_for_volumes", 1);

        // Load the correct MediaPlayer by index
        if (lockView.soundChoice == 1) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification1);
        } else if (lockView.soundChoice == 2) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification2);
        } else if (lockView.soundChoice == 3) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification3);
        } else if (lockView.soundChoice == 4) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification4);
        } else if (lockView.soundChoice == 5) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification5);
        } else if (lockView.soundChoice == 6) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification6);
        } else if (lockView.soundChoice == 7) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification7);
        } else if (lockView.soundChoice == 8) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification8);
        } else if (lockView.soundChoice == 9) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification9);
        } else if (lockView.soundChoice == 10) {
            lockView.soundPlayer = MediaPlayer.create(this, R.raw.soundnotification10);
        }

        // Set up wallpaper, time and date
        lockView.timeText = lockView.findViewById(R.id.idfindwallpaperlock_68);
        lockView.dateText = lockView.findViewById(R.id.idfindwallpaperlock_69);
        // Needs timeText and dateText, which are assigned just above; themeView and backgroundView
        // are looked up only after this call.
        showClockAndWallpaper(lockView);
        
        lockView.themeView = lockView.findViewById(R.id.idfindwallpaperlock_67);
        lockView.backgroundView = lockView.findViewById(R.id.idfindwallpaperlock_66);

        // The default value is the key itself, so a missing entry compares equal (ignoring case)
        // and the background is left alone. Otherwise the string is Base64-decoded to bytes and
        // decoded as a bitmap; bytes that are not an image decode to null, which clears the image.
        String encodedImage = getSharedPreferences("Common_names", MODE_PRIVATE).getString("Images_savings", "Images_savings");
        if (!encodedImage.equalsIgnoreCase("Images_savings")) {
            byte[] imageAsBytes = Base64.decode(encodedImage.getBytes(), Base64.DEFAULT);
            lockView.backgroundView.setImageBitmap(
                    BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        }

        // Shows column 0 of the selected theme's row.
        lockView.themeView.setImageResource(ZipperPinView.themeImages[ZipperPinView.themeIndex][0]);

        new Handler(new MessageCallback(0, lockView));
        lockView.themeView.setOnTouchListener(new LockTouchListener(1, lockView));
        lockView.passwordLayout = lockView.findViewById(R.id.idfindwallpaperlock_42);
        lockView.overlayLayout = lockView.findViewById(R.id.idfindwallpaperlock_65);

        SharedPreferences passPrefs = getSharedPreferences("Common_names", MODE_PRIVATE);
        lockView.savedPin = passPrefs.getString("My_name", "1234");

        lockView.passwordLayout.setVisibility(View.VISIBLE);
        // Starts with an empty entered PIN, so keypad input begins from nothing.
        lockView.enteredPin = "";
        Button passcodeButton = lockView.findViewById(R.id.idfindwallpaperlock_63);
        // This button gets a mode 0 listener; the ten digit keys below share a single mode 1
        // instance.
        passcodeButton.setOnClickListener(new PinKeyListener(lockView, 0));

        lockView.promptText = lockView.findViewById(R.id.idfindwallpaperlock_43);
        // SetPasscodeProjectClass sets Password_changers when it enables the lock or starts a
        // passcode change; the prompt then asks for a new passcode.
        if (getSharedPreferences("Common_names", MODE_PRIVATE).getBoolean("Password_changers", false)) {
            lockView.promptText.setText("Choose Passode");
        }

        lockView.dot1 = lockView.findViewById(R.id.idfindwallpaperlock_46);
        lockView.dot2 = lockView.findViewById(R.id.idfindwallpaperlock_47);
        lockView.dot3 = lockView.findViewById(R.id.idfindwallpaperlock_48);
        lockView.dot4 = lockView.findViewById(R.id.idfindwallpaperlock_49);
        lockView.pinRow = lockView.findViewById(R.id.idfindwallpaperlock_44);

        // One listener object serves all ten keys, so it works from the clicked view.
        PinKeyListener keyPadListener = new PinKeyListener(lockView, 1);
        lockView.findViewById(R.id.idfindwallpaperlock_61).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_51).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_52).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_53).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_54).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_55).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_56).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_57).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_58).setOnClickListener(keyPadListener);
        lockView.findViewById(R.id.idfindwallpaperlock_59).setOnClickListener(keyPadListener);

        // The shake animation is static and shared across instances.
        ZipperPinView.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shakinganim);

        SharedPreferences lockPrefs = getSharedPreferences("Common_names", MODE_PRIVATE);
        lockView.savedPin = lockPrefs.getString("My_name", "1234");

        // The view is stored in the field only after it is fully built; onDestroy dereferences it
        // without a null check.
        this.lockView = lockView;

        // Register receivers
        phoneStateReceiver = new ScreenStateReceiver(this, 1);
        // Registered at runtime; SetPasscodeProjectClass asks for READ_PHONE_STATE before it turns
        // the lock on.
        IntentFilter phoneFilter = new IntentFilter("android.intent.action.PHONE_STATE");
        registerReceiver(phoneStateReceiver, phoneFilter);

        // SCREEN_ON and SCREEN_OFF reach only receivers registered in code, so these events arrive
        // only while the service is alive.
        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(screenReceiver, screenFilter);
    }

    /**
     * Shows the time and date of this moment, and the wallpaper and clock and date colours stored
     * now; the application calls it again each time it puts the lock view on screen.
     */
    public final void showClockAndWallpaper(ZipperPinView lockView) {
        lockView.loadWallpaper();
        lockView.timeText.setText(lockView.currentTime());
        lockView.dateText.setText(lockView.getdate());
        // Apply saved colors
        lockView.timeText.setTextColor(getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("color_clock_one", Color.WHITE));
        lockView.dateText.setTextColor(getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("color_clock_two", Color.WHITE));
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it recreates it and calls onStartCommand with a null
        // intent, which is ignored here; onCreate runs again and rebuilds the view and the
        // receivers.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so both receivers must have been registered in onCreate.
        unregisterReceiver(this.phoneStateReceiver);
        unregisterReceiver(this.screenReceiver);
        // The lock view leaves the screen with the service, and its sound player is released.
        hideLockView();
        if (this.lockView.soundPlayer != null) {
            this.lockView.soundPlayer.release();
        }
        super.onDestroy();
    }
}
