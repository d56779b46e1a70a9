/*
 * Tests NewRollIconActivity opened with id and name extras, against the stub server.
 * waitForPreview holds each test until the first server wallpaper has a local file and the
 * collision view has icons, because the choices take effect only after those downloads. The
 * wallpaper test goes through the ad dialog to the live-wallpaper chooser and reads the choices
 * stored in SPHelper. The lock test answers the overlay-permission ask through ShadowSettings and
 * reads the model JME3DLockCore holds. The last test returns an empty gallery pick.
 */
package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The roll icon screen as the lists open it (extras id and name), against the stub server: its
 * preview, "set wallpaper" through the reward ad to the live-wallpaper chooser, "set lock screen"
 * from the first overlay-permission ask, and an empty gallery pick.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRollIconActivityTest extends DetailScreenTestBase {

    /**
     * The controller is returned so the wallpaper test can pause and resume the screen after the
     * chooser returns.
     */
    private static ActivityController<NewRollIconActivity> open(int id, String name) {
        return Robolectric.buildActivity(NewRollIconActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name)).setup();
    }

    /** Waits until the first wallpaper and the first element are downloaded and previewed. */
    private static void waitForPreview(NewRollIconActivity screen) throws InterruptedException {
        // The collision view gains children only once the first element is downloaded and
        // previewed, so its child count marks the end of loading.
        waitFor(() -> screen.wallpaperList != null && screen.wallpaperList.size() > 1
                && screen.wallpaperList.get(1).getLocalUrl() != null && screen.collisionView.getChildCount() > 0);
    }

    @Test
    public void opensEachItemAndPreviewsItsFirstChoices() throws Exception {
        // two roll items of the classification tab, with 2 and 1 wallpapers and 2 and 1 pendants
        for (int[] item : new int[][]{{4, 2, 2}, {6, 1, 1}}) {
            // Item 4 has 2 wallpapers and 2 pendants; item 6 has 1 of each.
            NewRollIconActivity screen = open(item[0], "roll " + item[0]).get();
            waitForPreview(screen);
            // the gallery slot, then the server's wallpapers; the first of them is chosen and shown
            assertEquals(1 + item[1], screen.recyclerViewBg.getAdapter().getItemCount());
            // Wallpaper index 1 is the first server wallpaper, and it must be chosen, downloaded
            // and drawn as the background.
            assertTrue(screen.wallpaperList.get(1).isChoose());
            assertTrue(new File(screen.wallpaperList.get(1).getLocalUrl()).isFile());
            assertNotNull(screen.bgImageView.getDrawable());
            assertEquals(item[2], screen.pendantList.size());
            // the first element, repeated up to ten icons, falls in the collision view
            assertEquals(10, screen.collisionView.getChildCount());
            // The screen itself must be registered as the listener for the default accelerometer.
            SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
            assertTrue(shadowOf(sensors).hasListener(screen, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)));
        }
    }

    @Test
    public void setWallpaperWatchesTheAdStoresTheChoiceAndEndsOnSuccess() throws Exception {
        // With the toggle on, the set path passes through the reward ad before the chooser opens.
        adToggle(true);
        ActivityController<NewRollIconActivity> controller = open(4, "图标翻滚");
        NewRollIconActivity screen = controller.get();
        waitForPreview(screen);

        tap(screen.findViewById(R.id.tvSetWallpaper));
        tapInLatestDialog(R.id.dialog_show);
        // The chooser is matched by its action, because the ad flow may start other activities
        // first.
        ShadowActivity.IntentForResult chooser = waitForStartedForResult(screen, WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

        assertEquals(3306, chooser.requestCode);
        ComponentName service = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The chooser must name this app's NewRollIconWallpaperService as the live wallpaper.
        assertEquals(screen.getPackageName() + ".ui.service.NewRollIconWallpaperService", service.getClassName());
        // The choices are stored before the chooser returns: the wallpaper path, a JSON array with
        // one element path, and a config JSON of which one id field is checked.
        SPHelper sp = SPHelper.getInstance();
        assertEquals(1, sp.getInt("switch_roll_icon"));
        assertEquals(screen.wallpaperList.get(1).getLocalUrl(), sp.getString("ICON_ROLL_BG_SURE"));
        assertEquals("[\"" + screen.elementList.get(0).getLocalUrl() + "\"]", sp.getString("ICON_ROLL_IMG_SURE"));
        assertTrue(sp.getString("ICON_ROLL_CONFIG_SURE").contains("\"id\":431"));

        // This simulates the user applying the wallpaper; the pause and resume let the screen
        // react, and it then starts SetSuccessfulActivity.
        applyLiveWallpaper(screen, chooser);
        controller.pause().resume();
        // The wallpaper path hands type 2 to SetSuccessfulActivity.
        assertEquals(2, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void setLockAsksForTheOverlayPermissionThenSetsTheLockModel() throws Exception {
        // With ads off, the lock path has no ad step between the taps.
        adToggle(false);
        NewRollIconActivity screen = open(6, "方块翻滚").get();
        waitForPreview(screen);

        // a new user is first asked for the overlay permission
        tap(screen.findViewById(R.id.tvSetLock));
        tapInLatestDialog(R.id.dialog_show);
        // The first confirmation only opens the overlay-permission settings, because the shadow
        // reports no overlay permission yet.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // Once overlays are allowed, the second tap goes on to set the lock screen, with no
        // settings page in between.
        ShadowSettings.setCanDrawOverlays(true);
        tap(screen.findViewById(R.id.tvSetLock));
        // The lock path hands type 1 to SetSuccessfulActivity, where the wallpaper path hands 2.
        assertEquals(1, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
        // The shared core's model must use the chosen wallpaper file as its cover and the first
        // element's file as a resource of type 3.
        Model3dBean lock = JME3DLockCore.sharedCore().getModel3d();
        assertEquals(screen.wallpaperList.get(1).getLocalUrl(), lock.getCover());
        Tp3dModelResource icon = lock.getTp3dModelResourceList().get(0);
        assertEquals(3, icon.getType());
        assertEquals(screen.elementList.get(0).getLocalUrl(), icon.getUrl());
        // The core must also be flagged to show its locker service.
        assertTrue(JME3DLockCore.sharedCore().isShowLockerService());
    }

    @Test
    public void anEmptyGalleryPickIsRefused() throws Exception {
        NewRollIconActivity screen = open(4, "图标翻滚").get();
        waitForPreview(screen);
        // The settings panel must be open before the wallpaper list can be tapped.
        tap(screen.findViewById(R.id.tvSetting));

        // the gallery slot opens the picker; it comes back with nothing picked
        tap(screen.recyclerViewBg.findViewHolderForAdapterPosition(0).itemView);
        // Position 0 is the gallery slot, and tapping it starts the picker for a result with
        // CHOOSE_REQUEST.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        // RESULT_OK with an empty selection list is the case under test, as opposed to a cancelled
        // pick.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>()));

        // The screen refuses the empty pick with this toast, and the choice stays on wallpaper 1
        // rather than moving to the gallery slot.
        assertEquals("获取的图片路径为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.wallpaperList.get(0).isChoose());
        assertTrue(screen.wallpaperList.get(1).isChoose());
    }
}
