/*
 * Starts the app as its launcher would and follows each activity the current screen starts,
 * building the next one with that intent, until no screen starts another. Every screen reached is
 * printed and drawn to a PNG file, and the last one must be the main screen.
 */
package com.dalvirel.moblielock.zipperscreen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a new user would: Robolectric launches the manifest's launcher activity and
 * the app's own flow runs on; each screen reached is printed and saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void launcherFlowReachesMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With image access already granted, the permission screen forwards at once, so the flow
        // runs on without a click.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The step limit stops the loop after nine screens if the screens keep starting one
        // another.
        for (int step = 1; intent != null && step < 10; step++) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + step + ": " + type.getSimpleName());
            save(screen, step + "-" + type.getSimpleName());
            // Pops the intent the screen started while starting up. null ends the loop, which
            // leaves screen holding the last one reached.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(MainScreensProjectClass.class, screen.getClass());
    }

    static void save(Activity screen, String name) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of zero, and the decor view may not be
        // laid out, so each size is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder path is relative to the directory the tests run in.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
