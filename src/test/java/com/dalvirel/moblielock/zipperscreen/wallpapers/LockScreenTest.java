/*
 * Robolectric tests of the lock screen: the main-screen toggle that starts and stops
 * ServicesProjectClass, the lock view the service shows when the screen turns off, the zipper
 * pull, PIN entry, passcode setup and change, phone-call handling and permission prompts. Helpers
 * write the "Common_names" preferences, create the service and register its binder so the app's
 * binding gets this same instance, send broadcasts, and drive the lock view with synthetic touches
 * and key clicks. Static fields in WallpaperApp and ZipperPinView carry PIN and theme state
 * between calls, so each test resets them first.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.listeners.WallpaperApp;
import app.listeners.WrongPinTask;
import app.listeners.ZipperPinView;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * Index i holds the key for digit i, so type() finds a key with c - '0'. For example, '4'
     * gives KEYS[4], which is _54.
     */
    static final int[] KEYS = {R.id.idfindwallpaperlock_61, R.id.idfindwallpaperlock_51, R.id.idfindwallpaperlock_52,
            R.id.idfindwallpaperlock_53, R.id.idfindwallpaperlock_54, R.id.idfindwallpaperlock_55,
            R.id.idfindwallpaperlock_56, R.id.idfindwallpaperlock_57, R.id.idfindwallpaperlock_58, R.id.idfindwallpaperlock_59};
    static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * Matches the component the app starts, stops and binds, so tests can compare started and
     * stopped service intents with it.
     */
    static final ComponentName SERVICE = new ComponentName("com.dalvirel.moblielock.zipperscreen.wallpapers", ServicesProjectClass.class.getName());
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("Common_names", 0);
        // These statics hold the PIN being entered and the confirm step of a passcode change. A
        // leftover value would make the first PIN typed in a test behave differently.
        WallpaperApp.confirmingPin = false;
        WallpaperApp.pendingText = "";
        WallpaperApp.volumeEnabled = false;
        ZipperPinView.themeIndex = 0;
        // Lets MediaPlayer.create prepare the raw tones, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // The running service, as the system creates it; binding hands this instance to the app.
    ServicesProjectClass lockService() {
        ServicesProjectClass service = Robolectric.buildService(ServicesProjectClass.class).create().get();
        // The app's bindService call receives this binder, which lets tests check
        // MainApplicationProjectClass.instance.lockScreen against this service.
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, service.onBind(null));
        return service;
    }

    // Lock on, screen off: the lock view is on screen.
    ServicesProjectClass shownLock() {
        // Stores the value that the main toggle stores when it turns the lock on. It stores
        // "Off_che" when it turns the lock off.
        prefs.edit().putString("Chalu_che", "Chalu_che").commit();
        ServicesProjectClass service = lockService();
        // With the lock on, the service shows its lock view when the screen goes off.
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        return service;
    }

    void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    void passcodeOn() { prefs.edit().putBoolean("PassWord_On", true).commit(); }

    SharedPreferences appPrefs() { return app.getSharedPreferences(app.getPackageName(), 0); }

    Intent startedService() { return shadowOf(app).getNextStartedService(); }

    static <T extends Activity> T open(Class<T> screen) { return Robolectric.buildActivity(screen).setup().get(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Builds one event with down and event time 0, x = 1 and the given y, then dispatches it
     * directly to the view.
     */
    static void touch(View view, int action, float y) { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0)); }

    static void pullToBottom(ZipperPinView lock) {
        touch(lock.themeView, MotionEvent.ACTION_DOWN, 0);
        // A down at the top and an up on the last pixel row is the shortest gesture that counts as
        // a full pull.
        touch(lock.themeView, MotionEvent.ACTION_UP, lock.themeView.getHeight() - 1);
    }

    static void type(ZipperPinView lock, String digits) {
        for (char c : digits.toCharArray()) lock.findViewById(KEYS[c - '0']).performClick();
    }

    static int resId(View view) { return shadowOf(view.getBackground()).getCreatedFromResId(); }

    /**
     * The resource id the theme view's current frame was created from. Tests compare it with
     * entries of ZipperPinView.themeImages.
     */
    static int frame(ZipperPinView lock) { return shadowOf(lock.themeView.getDrawable()).getCreatedFromResId(); }

    // ---- one test per job ----

    @Test
    public void mainScreenLockToggleStartsAndStopsTheService() {
        // With overlay drawing allowed and phone state granted, the toggle acts at once without
        // asking.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(PHONE);
        MainScreensProjectClass main = open(MainScreensProjectClass.class);
        main.lockButton.performClick();
        assertEquals("Chalu_che", prefs.getString("Chalu_che", null));
        assertEquals(SERVICE, startedService().getComponent());
        main.lockButton.performClick();
        assertEquals("Off_che", prefs.getString("Chalu_che", null));
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void lockServiceBuildsTheChosenLookAndScreenOffShowsIt() {
        prefs.edit().putInt("Wallper_News", R.drawable.wallpaperscreen_3).putInt("theme_index", 2).commit();
        appPrefs().edit().putInt("color_clock_one", 0xffff0000)
                .putInt("color_clock_two", 0xff00ff00).putInt("position_for_volumes", 4).commit();
        ServicesProjectClass service = shownLock();
        ZipperPinView lock = service.lockView;
        assertEquals(R.drawable.wallpaperscreen_3, shadowOf(lock.wallpaperView.getDrawable()).getCreatedFromResId());
        assertEquals(ZipperPinView.themeImages[2][0], frame(lock));
        assertEquals(0xffff0000, lock.timeText.getCurrentTextColor());
        assertEquals(0xff00ff00, lock.dateText.getCurrentTextColor());
        assertEquals(R.raw.soundnotification4, shadowOf(lock.soundPlayer).getSourceResId());
        assertTrue(lock.isAttachedToWindow());
        // The app's reference to the lock screen must be this same service instance, which the
        // binder from lockService() passes on.
        assertSame(service, MainApplicationProjectClass.instance.lockScreen);
    }

    @Test
    public void zipperFollowsTheFingerClosesWhenLetGoEarlyAndOpensAtTheBottom() {
        appPrefs().edit().putBoolean("volumes", true).commit();
        ServicesProjectClass service = shownLock();
        ZipperPinView lock = service.lockView;
        View zip = lock.themeView;
        touch(zip, MotionEvent.ACTION_DOWN, 0);
        // Dragging to half the height shows frame 5 of theme 0, so the frame follows the finger.
        touch(zip, MotionEvent.ACTION_MOVE, zip.getHeight() / 2f);
        assertEquals(ZipperPinView.themeImages[0][5], frame(lock));
        // Letting go above the bottom snaps back to frame 0 and the lock stays up.
        touch(zip, MotionEvent.ACTION_UP, zip.getHeight() / 2f);
        assertEquals(ZipperPinView.themeImages[0][0], frame(lock));
        assertTrue(service.lockViewShown);
        pullToBottom(lock);
        assertFalse(service.lockViewShown);
        // "volumes" is true, so a finished pull plays the unlock sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.soundPlayer).getState());
    }

    @Test
    public void correctPinAfterThePullDismissesTheLock() {
        passcodeOn();
        appPrefs().edit().putBoolean("volumes", true).commit();
        ServicesProjectClass service = shownLock();
        ZipperPinView lock = service.lockView;
        pullToBottom(lock);
        // With a passcode on, the pull alone does not unlock. The overlay hides and the PIN pad
        // appears.
        assertTrue(service.lockViewShown);
        assertEquals(View.GONE, ZipperPinView.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, lock.passwordLayout.getVisibility());
        type(lock, "123");
        // After three digits, the third dot shows as pressed and the fourth still shows as empty.
        assertEquals(R.drawable.buttonpassword_press, resId(lock.dot3));
        assertEquals(R.drawable.buttonring_password, resId(lock.dot4));
        // No "My_name" is stored, and the test expects 1234 to unlock.
        type(lock, "4");
        assertFalse(service.lockViewShown);
        assertEquals(View.VISIBLE, ZipperPinView.overlayLayout.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.soundPlayer).getState());
    }

    @Test
    public void passcodeScreenTurnsThePasscodeOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(PHONE);
        ServicesProjectClass service = lockService();
        SetPasscodeProjectClass screen = open(SetPasscodeProjectClass.class);
        screen.toggleButton.performClick();
        idle();
        // Turning the passcode on also sets "Password_changers", so the lock opens asking for a
        // new PIN.
        assertTrue(prefs.getBoolean("PassWord_On", false) && prefs.getBoolean("Password_changers", false));
        assertTrue(service.lockViewShown);
        assertEquals("Choose Passode", service.lockView.promptText.getText().toString());
        screen.toggleButton.performClick();
        assertFalse(prefs.getBoolean("PassWord_On", true));
    }

    @Test
    public void changePasscodeStoresTheConfirmedPin() {
        passcodeOn();
        ServicesProjectClass service = lockService();
        open(SetPasscodeProjectClass.class).changePasswordLayout.performClick();
        idle();
        ZipperPinView lock = service.lockView;
        assertTrue(service.lockViewShown);
        pullToBottom(lock);
        type(lock, "5678");
        // The first four digits move the prompt to the confirm step. The prompt text is compared
        // verbatim.
        assertEquals("Conform Passode", lock.promptText.getText().toString());
        type(lock, "5678");
        assertEquals("5678", prefs.getString("My_name", null));
        // A confirmed PIN is stored under "My_name", and the change flag is cleared.
        assertFalse(prefs.getBoolean("Password_changers", true));
        assertFalse(service.lockViewShown);
    }

    // ---- rules and branches the jobs rest on ----

    @Test
    public void lockToggleWaitsForMissingPermissionsAndHandlesTheAnswer() {
        MainScreensProjectClass main = open(MainScreensProjectClass.class);
        main.lockButton.performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(main).getNextStartedActivityForResult();
        // Without overlay permission, the toggle sends the user to the overlay settings screen
        // with request code 123 and stores nothing.
        assertEquals(123, overlay.requestCode);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        main.lockButton.performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // Denied with -1: a dialog opens, and neither the lock key nor a service start happens.
        main.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(prefs.getString("Chalu_che", null));
        assertNull(startedService());
        // Granted with 0: the same handler turns the lock on and starts the service.
        main.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{0});
        assertEquals("Chalu_che", prefs.getString("Chalu_che", null));
        assertEquals(SERVICE, startedService().getComponent());
    }

    @Test
    public void passcodeOnWaitsForMissingPermissionsAndChangeNeedsItOn() {
        ServicesProjectClass service = lockService();
        SetPasscodeProjectClass screen = open(SetPasscodeProjectClass.class);
        screen.changePasswordLayout.performClick();
        idle();
        // Change is refused while the passcode is off, and the change flag stays false.
        assertEquals("Please Enable Passcode than Change Passcode. !!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("Password_changers", false));
        screen.toggleButton.performClick();
        assertEquals(123, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // Result code 0 is RESULT_CANCELED, but the screen checks overlay permission again and
        // goes on to ask for phone state with code 1.
        screen.onActivityResult(123, 0, null);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        // An interrupted request answers with no results.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(prefs.getBoolean("PassWord_On", false));
        screen.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.getBoolean("PassWord_On", false) || service.lockViewShown);
        screen.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{0});
        idle();
        assertTrue(prefs.getBoolean("PassWord_On", false) && service.lockViewShown);
    }

    /**
     * Without the lock key, screen off neither shows a view nor starts a service, and the app
     * keeps no lock-screen reference.
     */
    @Test
    public void screenOffWithTheLockOffDoesNothing() {
        ServicesProjectClass service = lockService();
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(service.lockViewShown);
        assertNull(startedService());
        assertNull(MainApplicationProjectClass.instance.lockScreen);
    }

    @Test
    public void ringingCallHidesTheLockAndIdleBringsItBack() {
        ServicesProjectClass service = shownLock();
        // The call state is read from the "state" extra: RINGING takes the lock view off the
        // window, and IDLE puts it back.
        broadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        assertFalse(service.lockView.isAttachedToWindow());
        broadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        assertTrue(service.lockView.isAttachedToWindow());
    }

    @Test
    public void callEndingBeforeAnyScreenOffLeavesALockThatThePullUnlocks() {
        prefs.edit().putString("Chalu_che", "Chalu_che").commit();
        ServicesProjectClass service = lockService();
        broadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        // An IDLE that comes after RINGING shows the lock even though the screen never went off,
        // and a pull still unlocks it.
        broadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        assertTrue(service.lockViewShown);
        pullToBottom(service.lockView);
        assertFalse(service.lockViewShown);
    }

    @Test
    public void screenOffShowsTheTimeOfThatMomentAndTheChoicesMadeSince() {
        ServicesProjectClass service = shownLock();
        ZipperPinView lock = service.lockView;
        String firstTime = lock.timeText.getText().toString();
        MediaPlayer firstPlayer = lock.soundPlayer;
        pullToBottom(lock);
        // Moving the clock on by 2 h 5 min changes both hour and minute, so the time text must
        // differ at the next screen off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(125));
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The test stores this key value together with a Base64 PNG, and expects the next screen
        // off to show WallpaperApp.bitmap as the wallpaper.
        prefs.edit().putInt("Wallper_News", 83).putString("Picutre_gallerys", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();
        appPrefs().edit().putInt("color_clock_one", 0xff00ffff).putInt("color_clock_two", 0xffff00ff).commit();
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(service.lockViewShown);
        assertNotEquals(firstTime, lock.timeText.getText().toString());
        assertEquals(lock.currentTime(), lock.timeText.getText().toString());
        assertSame(WallpaperApp.bitmap, ((BitmapDrawable) lock.wallpaperView.getDrawable()).getBitmap());
        assertEquals(0xff00ffff, lock.timeText.getCurrentTextColor());
        assertEquals(0xffff00ff, lock.dateText.getCurrentTextColor());
        // Screen off builds a new sound player, and the old one must reach END, meaning it was
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
    }

    @Test
    public void wrongPinShakesVibratesAndLocksTheKeysUntilReleased() {
        passcodeOn();
        ServicesProjectClass service = shownLock();
        ZipperPinView lock = service.lockView;
        pullToBottom(lock);
        // 1111 is wrong: the PIN row gets the shared shake animation, the device vibrates and the
        // keys lock.
        type(lock, "1111");
        assertSame(ZipperPinView.shakeAnimation, lock.pinRow.getAnimation());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        type(lock, "2");
        // A key pressed while the keys are locked is ignored, so the entry stays 1111.
        assertEquals("1111", lock.enteredPin);
        // The keys stay locked until exactly WrongPinTask.LOCK_MILLIS has passed: still locked 1
        // ms before, open at that moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WrongPinTask.LOCK_MILLIS - 1));
        assertTrue(lock.locked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        type(lock, "1234");
        assertFalse(service.lockViewShown);
    }

    @Test
    public void controlKeyClearsTheEntryThenCoversThePadAgain() {
        passcodeOn();
        ZipperPinView lock = shownLock().lockView;
        pullToBottom(lock);
        type(lock, "12");
        View control = lock.findViewById(R.id.idfindwallpaperlock_63);
        // The first click clears a partial entry and keeps the pad showing. A second click covers
        // the pad with the overlay again.
        control.performClick();
        assertEquals("", lock.enteredPin);
        assertEquals(View.GONE, ZipperPinView.overlayLayout.getVisibility());
        control.performClick();
        assertEquals(View.VISIBLE, ZipperPinView.overlayLayout.getVisibility());
    }

    @Test
    public void mismatchInTheChangeFlowStartsOver() {
        // With the change flag already set, the pulled lock asks for a new PIN instead of checking
        // one.
        prefs.edit().putBoolean("PassWord_On", true).putBoolean("Password_changers", true).commit();
        ZipperPinView lock = shownLock().lockView;
        pullToBottom(lock);
        type(lock, "5678");
        type(lock, "5679");
        idle();
        // A confirm that does not match shows a toast, resets the prompt to the choose step and
        // stores nothing. A later matching pair is then saved.
        assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals("Choose Passode", lock.promptText.getText().toString());
        assertNull(prefs.getString("My_name", null));
        type(lock, "2468");
        type(lock, "2468");
        assertEquals("2468", prefs.getString("My_name", null));
    }
}
