/*
 * Robolectric tests that run the splash screen until it starts its first activity and check which
 * activity that is. Only the READ_MEDIA_IMAGES grant differs between the two cases, and
 * Robolectric gives each test a fresh application, so the grant does not carry over.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    // Fresh install: consent answers "not required", two interstitial loads find no fill, and the
    // splash routes by the media permission.
    static String screenAfterSplash() {
        SpalshScreenProjectClass splash = Robolectric.buildActivity(SpalshScreenProjectClass.class).setup().get();
        // idle runs only what is due at the main looper's current clock and does not move the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallWithMediaPermissionEndsOnMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals(MainScreensProjectClass.class.getName(), screenAfterSplash());
    }

    @Test
    public void freshInstallWithoutMediaPermissionEndsOnPermissionScreen() {
        assertEquals(PermissionProjectClass.class.getName(), screenAfterSplash());
    }
}
