/*
 * Robolectric tests of the sounds screen. Tapping the sound7 view must store 7 under
 * position_for_volumes in the preferences named after the package and show a toast. A
 * ServicesProjectClass created afterwards must give its lock view a player on the same raw
 * resource. Back must lead to SettingsProjectClass.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
    @Before
    public void knowEveryTone() {
        // ShadowMediaPlayer rejects a data source it has no media info for. This provider answers
        // for every source with a 300 ms track that prepares at once, so MediaPlayer.create on the
        // raw sounds succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @Test
    public void chosenSoundIsStoredToastedAndPlayedByTheLockView() {
        SoundsProjectClass sounds = Robolectric.buildActivity(SoundsProjectClass.class).setup().get();
        sounds.findViewById(R.id.sound7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, sounds.getSharedPreferences(sounds.getPackageName(), 0).getInt("position_for_volumes", 0));
        assertEquals("Set Ringtone Sucessfully..!!", ShadowToast.getTextOfLatestToast());

        ServicesProjectClass service = Robolectric.buildService(ServicesProjectClass.class).create().get();
        assertEquals(shadowOf(MediaPlayer.create(sounds, R.raw.soundnotification7)).getDataSource(), shadowOf(service.lockView.soundPlayer).getDataSource());
    }

    @Test
    public void backReturnsToSettings() {
        SoundsProjectClass sounds = Robolectric.buildActivity(SoundsProjectClass.class).setup().get();
        sounds.onBackPressed();
        assertEquals(SettingsProjectClass.class.getName(), shadowOf(sounds).getNextStartedActivity().getComponent().getClassName());
    }
}
