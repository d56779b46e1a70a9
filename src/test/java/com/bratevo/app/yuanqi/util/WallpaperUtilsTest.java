/*
 * Runs WallpaperUtils.changePaper under Robolectric in two modes. In mode 0, a PNG written to the
 * activity's cache must end up in the system wallpaper slot and leave the lock slot empty. In mode
 * 3, the activity must start the live-wallpaper chooser for a result, with the app's own service
 * as the component.
 */
package com.bratevo.app.yuanqi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * changePaper sets the desktop wallpaper (mode 0) and opens the chooser on the finger service
 * (mode 3).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperUtilsTest {

    @Test
    public void mode0SetsTheImageAsDesktopWallpaper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width 8 and height 12 differ, so the later check for a height of 12 fails if the
            // stored bitmap were turned on its side.
            Bitmap.createBitmap(8, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        WallpaperUtils.getInstance().changePaper(activity, 0, file.getAbsolutePath());

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Reads what the shadow WallpaperManager recorded for the system flag, not what a real
        // device would show.
        Bitmap desktop = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(desktop);
        assertEquals(12, desktop.getHeight());
        // The lock-screen slot must stay empty, so mode 0 may set only the desktop wallpaper.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void mode3OpensTheChooserOnTheFingerService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Only the started intent is checked here, so the path argument plays no part in the
        // assertions.
        WallpaperUtils.getInstance().changePaper(activity, 3, "unused");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        // The request code is compared as a literal, so changing it in changePaper breaks this
        // test.
        assertEquals(3306, started.requestCode);
        ComponentName component = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The expected class name is built from the runtime package name, so the check holds
        // whatever package Robolectric runs the app under.
        assertEquals(activity.getPackageName() + ".ui.service.FinerPaperService", component.getClassName());
    }
}
