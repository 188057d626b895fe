/*
 * Robolectric tests that start the app's settings, theme, wallpaper, colour, main and permission
 * screens, click the views a user would touch, and then check what was saved to shared
 * preferences, which toast appeared and which intent was started next. Small helpers build a
 * screen, run the main looper, follow the intent a screen started, and press the confirm button of
 * the dialog a row opens. The static fields in AdManager, ZipperPinView and WallpaperApp outlive a
 * single test, so they are reset before each one. Reward paths are reached by calling
 * RewardAdLoadCallback and the reward listener directly.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adflow.AdManager;
import app.listeners.RewardAdLoadCallback;
import app.listeners.WallpaperApp;
import app.listeners.ZipperPinView;
import storage.ThemePreferences;

// Screens that route through the ad stand-ins (every load "no fill"), driven from the views the
// user touches.
@RunWith(RobolectricTestRunner.class)
public class AdRoutedScreensTest {
    /**
     * Compared with the toast text character for character, so this must match the app's message
     * exactly, spelling included.
     */
    static final String OFFLINE = "Sorry...!! Please Connect Internet Connetion...!!";
    static final String ALLOW = "Please allow the permission in settings.";
    /**
     * The one Robolectric application whose preferences, system services and shadows every screen
     * in a test shares.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // These statics keep their values from one test to the next. Clearing them stops a theme
        // index, a queued ad action or a sound flag left by an earlier test from deciding this
        // test's outcome.
        AdManager.pendingAction = null;
        ZipperPinView.themeIndex = 0;
        WallpaperApp.volumeEnabled = false;
    }

    static void idle() {
        // Runs everything posted to the main looper, such as delayed ad callbacks and dialog
        // dismissals, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup() drives the activity through create, start and resume, so its click listeners are
        // wired before the test clicks.
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    // Builds the screen that `from` started, as the system would.
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        // getNextStartedActivity pops the intent, so a later started() call on the same screen
        // sees only what is started after this point.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class named in the intent is loaded by name and built with that intent, so the new
        // screen reads the same extras it would get on a device.
        T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return screen;
    }

    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /**
     * Clicks a row, then clicks the view idlocked idfindwallpaperlock_96 in the dialog that
     * opened. The exit test shows that this button confirms.
     */
    static Dialog yesOf(Activity screen, int row) {
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.idfindwallpaperlock_96).performClick();
        idle();
        return dialog;
    }

    void offline() {
        // With no active network, the app's connectivity check sees no connection, so its
        // internet-gated paths show the OFFLINE toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    ZipperPinView lockView() {
        // A freshly created service builds its lock view from the current preferences, so the
        // asserts check saved values and not an earlier view.
        return Robolectric.buildService(ServicesProjectClass.class).create().get().lockView;
    }

    // --- one test per job ---

    @Test
    public void unlockedThemePickIsSavedAndShownByLockView() throws Exception {
        // Seeds default-preferences key "102" with 1 before the themes screen reads it; with that
        // value the test expects row _120 to apply theme 2 without any ad.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("102", 1).commit();
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        settings.findViewById(R.id.idfindwallpaperlock_108).performClick();
        ThemesProjectClass themes = open(settings);
        themes.findViewById(R.id.idfindwallpaperlock_120).performClick();
        assertEquals(2, ThemePreferences.load(app));
        assertEquals("Change Theme Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingsProjectClass.class.getName(), started(themes));
        // Zeroing the static forces lockView() to take the theme from saved preferences. Saved
        // index 2 should then give the first frame of zippertheme3.
        ZipperPinView.themeIndex = 0;
        assertEquals(R.drawable.zippertheme3_1, shadowOf(lockView().themeView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void freeWallpaperIsStoredAndSettingsOpens() throws Exception {
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        settings.findViewById(R.id.idfindwallpaperlock_110).performClick();
        BackListProjectClass wallpapers = open(settings);
        wallpapers.findViewById(R.id.idfindwallpaperlock_22).performClick();
        // Free rows store the wallpaper's drawable id under "Wallper_News" in the "Common_names"
        // file, which the lock service later reads.
        assertEquals(R.drawable.wallpaperscreen_9, app.getSharedPreferences("Common_names", 0).getInt("Wallper_News", 0));
        assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingsProjectClass.class.getName(), started(wallpapers));
        assertTrue(wallpapers.isFinishing());
    }

    @Test
    public void lockedWallpaperStaysLockedOnNoFillAndUnlocksOnGrantedReward() {
        BackListProjectClass wallpapers = start(BackListProjectClass.class);
        // Every ad load ends without fill here, so after confirming, the premium dialog and the
        // progress dialog both close, nothing opens and nothing is stored.
        Dialog premium = yesOf(wallpapers, R.id.idfindwallpaperlock_13);
        assertFalse(premium.isShowing());
        assertFalse(wallpapers.progressDialog.isShowing());
        assertNull(started(wallpapers));
        assertEquals(0, app.getSharedPreferences("Common_names", 0).getInt("Wallper_News", 0));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("201", 0));

        // Delivering an ad by hand sets wallpapers.rewardedAd. applySavedSelection then grants the
        // reward, which marks default-preferences key "201" and saves wallpaperscreen_2.
        new RewardAdLoadCallback(wallpapers, 0).onLoaded(new RewardedAd());
        wallpapers.rewardedAd.rewardListener.applySavedSelection();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("201", 0));
        assertEquals(R.drawable.wallpaperscreen_2, app.getSharedPreferences("Common_names", 0).getInt("Wallper_News", 0));
    }

    @Test
    public void colourSetIsStoredAndReturnsToSettingsThroughAdManager() throws Exception {
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        settings.findViewById(R.id.idfindwallpaperlock_111).performClick();
        ColorClockProjectClass clock = open(settings);
        // 0xFF00FF00 is opaque green. The same value must come back as the lock view's time
        // colour.
        clock.colorPicker.setColor(0xFF00FF00);
        clock.findViewById(R.id.idfindwallpaperlock_26).performClick();
        idle();
        assertTrue(clock.colorChanged);
        assertEquals("Change Color Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingsProjectClass.class.getName(), started(clock));
        // A null pendingAction shows AdManager ran the queued navigation and cleared it, even
        // though no interstitial was shown.
        assertNull(AdManager.pendingAction);
        assertEquals(0xFF00FF00, lockView().timeText.getCurrentTextColor());
    }

    @Test
    public void setPasscodeRowGoesThroughInterstitialToPasscodeScreen() {
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        settings.findViewById(R.id.idfindwallpaperlock_104).performClick();
        idle();
        assertEquals(SetPasscodeProjectClass.class.getName(), started(settings));
        // The settings screen finishes when it hands off to the passcode screen, so Back does not
        // return to it.
        assertTrue(settings.isFinishing());
        assertNull(AdManager.pendingAction);
    }

    @Test
    public void rateDialogYesOpensStorePage() {
        MainScreensProjectClass main = start(MainScreensProjectClass.class);
        Dialog rate = yesOf(main, R.id.idfindwallpaperlock_78);
        // The rate dialog's confirm button sends a VIEW intent for the store page of this app's
        // own package id.
        assertEquals("android.intent.action.VIEW market://details?id=" + app.getPackageName(), started(main));
        assertFalse(rate.isShowing());
    }

    @Test
    public void soundToggleFlipsVolumes() {
        MainScreensProjectClass main = start(MainScreensProjectClass.class);
        main.findViewById(R.id.idfindwallpaperlock_74).performClick();
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("volumes", false));
        main.findViewById(R.id.idfindwallpaperlock_74).performClick();
        // The default here is true, so the assert passes only if the second click really stored
        // false and did not just remove the key.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("volumes", true));
    }

    @Test
    public void permissionAllowOpensMainScreenWhenGranted() {
        // With READ_MEDIA_IMAGES already granted, the Allow button skips the system request and
        // goes straight to the main screen.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PermissionProjectClass permission = start(PermissionProjectClass.class);
        permission.findViewById(R.id.idfindwallpaperlock_5).performClick();
        assertEquals(MainScreensProjectClass.class.getName(), started(permission));
        assertTrue(permission.isFinishing());
    }

    // --- rules and branches ---

    @Test
    public void premiumThemeStaysLockedWithoutRewardAndGrantedRewardAppliesIt() {
        ThemesProjectClass themes = start(ThemesProjectClass.class);
        // Same no-fill path as the locked wallpaper. The saved theme must stay at its default of
        // 0.
        Dialog premium = yesOf(themes, R.id.idfindwallpaperlock_119);
        assertFalse(premium.isShowing());
        assertFalse(themes.progressDialog.isShowing());
        assertNull(started(themes));
        assertEquals(0, ThemePreferences.load(app));

        // The reward path applies theme 1 both to saved preferences and to the static that live
        // lock views read.
        new RewardAdLoadCallback(themes, 1).onLoaded(new RewardedAd());
        themes.rewardedAd.rewardListener.applySavedSelection();
        assertEquals(1, ThemePreferences.load(app));
        assertEquals(1, ZipperPinView.themeIndex);
        // Once unlocked, the same row no longer asks about ads and returns to Settings at once.
        themes.findViewById(R.id.idfindwallpaperlock_119).performClick();
        assertEquals(SettingsProjectClass.class.getName(), started(themes));
    }

    @Test
    public void offlineRoutesToastInsteadOfOpening() {
        offline();
        MainScreensProjectClass main = start(MainScreensProjectClass.class);
        // The rate row and two more main-screen rows are each confirmed while offline. None of
        // them may start anything, and each must show the OFFLINE toast.
        for (int row : new int[]{R.id.idfindwallpaperlock_78, R.id.idfindwallpaperlock_84, R.id.idfindwallpaperlock_87}) {
            // The toast is reset every time round, so a toast left from the previous row cannot
            // satisfy the assert.
            ShadowToast.reset();
            yesOf(main, row);
            assertNull(started(main));
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
        ThemesProjectClass themes = start(ThemesProjectClass.class);
        ShadowToast.reset();
        yesOf(themes, R.id.idfindwallpaperlock_121);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        BackListProjectClass wallpapers = start(BackListProjectClass.class);
        ShadowToast.reset();
        yesOf(wallpapers, R.id.idfindwallpaperlock_new12);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        // AdManager's navigation does not wait for ads.
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        // Row _103 is reached while offline and still opens the passcode screen.
        settings.findViewById(R.id.idfindwallpaperlock_103).performClick();
        assertEquals(SetPasscodeProjectClass.class.getName(), started(settings));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndBackOpensMain() {
        Object[][] rows = {
                {R.id.idfindwallpaperlock_107, ThemesProjectClass.class}, {R.id.idfindwallpaperlock_109, BackListProjectClass.class},
                {R.id.idfindwallpaperlock_112, ColorClockProjectClass.class}, {R.id.idfindwallpaperlock_114, DateColorProjectClass.class},
                {R.id.idfindwallpaperlock_115, SoundsProjectClass.class}, {R.id.idfindwallpaperlock_106, BackgroundProjectClass.class}};
        for (Object[] row : rows) {
            // Each row gets a new settings screen, so started() sees only the intent from that
            // row's click.
            SettingsProjectClass settings = start(SettingsProjectClass.class);
            settings.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), started(settings));
        }
        SettingsProjectClass settings = start(SettingsProjectClass.class);
        // Back from Settings starts the main screen instead of just finishing.
        settings.onBackPressed();
        assertEquals(MainScreensProjectClass.class.getName(), started(settings));
    }

    @Test
    public void colourBackWithoutChangeAsksFirst() {
        ColorClockProjectClass clock = start(ColorClockProjectClass.class);
        // Leaving without a colour change opens an AlertDialog. The negative button keeps the
        // screen open.
        clock.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(clock.isFinishing());
        DateColorProjectClass date = start(DateColorProjectClass.class);
        date.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SettingsProjectClass.class.getName(), started(date));
        // Confirming leaves without saving, so the date colour key "color_clock_two" must not
        // exist.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).contains("color_clock_two"));
    }

    @Test
    public void mainBackAsksBeforeExit() {
        MainScreensProjectClass main = start(MainScreensProjectClass.class);
        main.onBackPressed();
        // In the exit dialog, _95 stays on the main screen and _96 finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.idfindwallpaperlock_95).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.idfindwallpaperlock_96).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedPermissionLaterDialogsOpenAppSettingsAndToast() {
        String appSettings = "android.settings.APPLICATION_DETAILS_SETTINGS package:" + app.getPackageName();
        PermissionProjectClass permission = start(PermissionProjectClass.class);
        permission.findViewById(R.id.idfindwallpaperlock_5).performClick();
        // Without the grant, Allow asks the system for READ_MEDIA_IMAGES and keeps the screen
        // open.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(permission.isFinishing());
        // -1 is PackageManager.PERMISSION_DENIED. The screen then shows a dialog whose _40 button
        // opens this app's details page in system settings and shows the ALLOW toast.
        permission.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        ShadowDialog.getLatestDialog().findViewById(R.id.idfindwallpaperlock_40).performClick();
        assertEquals(appSettings, started(permission));
        assertEquals(ALLOW, ShadowToast.getTextOfLatestToast());

        MainScreensProjectClass main = start(MainScreensProjectClass.class);
        ShadowToast.reset();
        // The main screen handles a denied READ_PHONE_STATE with request code 1 the same way: the
        // same dialog, the same settings intent and the same toast.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        ShadowDialog.getLatestDialog().findViewById(R.id.idfindwallpaperlock_40).performClick();
        assertEquals(appSettings, started(main));
        assertEquals(ALLOW, ShadowToast.getTextOfLatestToast());
    }
}
