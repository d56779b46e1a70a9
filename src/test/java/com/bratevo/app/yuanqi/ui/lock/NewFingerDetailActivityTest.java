/*
 * Tests NewFingerDetailActivity opened with id and name extras, against the stub server the base
 * class starts. Each test first waits until wallpaper index 1 and the first element have local
 * files, because the preview uses those downloads. The adapter holds one entry more than the
 * server's wallpapers, so index 1 is the first server wallpaper. Later steps use the settings
 * panel, the set-wallpaper dialog and the live-wallpaper chooser, whose return applyLiveWallpaper
 * simulates. A pause and resume then let the screen react, and stored choices are read back
 * through SPHelper.
 */
package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The finger-magic screen as the lists open it (extras id and name), against the stub server: its
 * preview, and "set wallpaper" when the ad config shows no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFingerDetailActivityTest extends DetailScreenTestBase {

    /**
     * The controller is returned rather than the activity, so a test can drive later lifecycle
     * steps such as pause and resume.
     */
    private static ActivityController<NewFingerDetailActivity> open(int id, String name) {
        return Robolectric.buildActivity(NewFingerDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name)).setup();
    }

    /** Waits until the first wallpaper and the first element are downloaded. */
    private static void waitForPreview(NewFingerDetailActivity screen) throws InterruptedException {
        // The size check comes first because index 1 is read right after. getLocalUrl() becomes
        // non-null once that file's download has finished.
        waitFor(() -> screen.wallpaperList != null && screen.wallpaperList.size() > 1
                && screen.wallpaperList.get(1).getLocalUrl() != null
                && !screen.elementList.isEmpty() && screen.elementList.get(0).getLocalUrl() != null);
    }

    @Test
    public void opensEachItemAndPreviewsItsFirstChoices() throws Exception {
        // two finger items of the classification tab, with 2 and 1 wallpapers and 3 and 1 elements
        for (int[] item : new int[][]{{1, 2, 3}, {3, 1, 1}}) {
            // The name extra is free text here; only the id selects the item on the stub server.
            NewFingerDetailActivity screen = open(item[0], "finger " + item[0]).get();
            waitForPreview(screen);
            // For item {1, 2, 3}, the adapter holds 1 + 2 = 3 entries and the element list holds
            // 3.
            assertEquals(1 + item[1], screen.recyclerViewBg.getAdapter().getItemCount());
            assertEquals(item[2], screen.elementList.size());
            assertTrue(screen.wallpaperList.get(1).isChoose());
            assertTrue(new File(screen.wallpaperList.get(1).getLocalUrl()).isFile());
            // The chosen wallpaper's file must be the path that YuanQiApp.getGifPath() returns.
            assertEquals(screen.wallpaperList.get(1).getLocalUrl(), YuanQiApp.getGifPath());
            assertNotNull(screen.bgImageView.getDrawable());
            assertTrue(screen.dynamicList.get(0).isChoose());
            // tvCenterClick must be invisible once the preview is ready.
            assertEquals(View.INVISIBLE, screen.tvCenterClick.getVisibility());
        }
    }

    @Test
    public void setWallpaperWithNoAdToShowStoresTheChoiceAndEndsOnSuccess() throws Exception {
        adToggle(true);
        // With adRate 0, the ad config shows no ad, so the dialog leads straight on to the
        // chooser.
        server.setSetting("adRate", 0);
        ActivityController<NewFingerDetailActivity> controller = open(1, "星光指尖");
        NewFingerDetailActivity screen = controller.get();
        waitForPreview(screen);

        tap(screen.findViewById(R.id.tvSetWallpaper));
        tapInLatestDialog(R.id.dialog_show);
        // The wallpaper chooser is matched by its action, because other activities may also be
        // started for a result.
        ShadowActivity.IntentForResult chooser = waitForStartedForResult(screen, WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

        assertEquals(3306, chooser.requestCode);
        ComponentName service = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(screen.getPackageName() + ".ui.service.FinerPaperService", service.getClassName());
        // The choices are already stored when the chooser appears: the wallpaper path, a JSON
        // array with the single element path, and a config containing maxParticles 100.
        SPHelper sp = SPHelper.getInstance();
        assertEquals(1, sp.getInt("switch_roll_icon"));
        assertEquals(screen.wallpaperList.get(1).getLocalUrl(), sp.getString("ICON_VIEW_BG_SURE"));
        assertEquals("[\"" + screen.elementList.get(0).getLocalUrl() + "\"]", sp.getString("ICON_FINGER_IMG_SURE"));
        assertTrue(sp.getString("ICON_FINGER_CONFIG_SURE").contains("\"maxParticles\":100"));

        // This simulates the user applying the wallpaper, and the pause and resume let the screen
        // see the new running wallpaper.
        applyLiveWallpaper(screen, chooser);
        controller.pause().resume();
        // The wallpaper path hands type 2 to SetSuccessfulActivity.
        assertEquals(2, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void cancelInTheSettingsGoesBackToTheFirstWallpaperAlone() throws Exception {
        NewFingerDetailActivity screen = open(1, "星光指尖").get();
        waitForPreview(screen);
        // Opens settings, picks wallpaper 2 and cancels. The choice must fall back to wallpaper 1
        // alone, leaving both index 0 and the tapped entry unchosen.
        tap(screen.findViewById(R.id.tvSetting));
        tap(screen.recyclerViewBg.findViewHolderForAdapterPosition(2).itemView);
        tap(screen.findViewById(R.id.btn_cancel));

        assertFalse(screen.wallpaperList.get(0).isChoose());
        assertTrue(screen.wallpaperList.get(1).isChoose());
        assertFalse(screen.wallpaperList.get(2).isChoose());
    }

    @Test
    public void deselectingAnElementDrawsOnlyDownloadedOnes() throws Exception {
        NewFingerDetailActivity screen = open(1, "星光指尖").get();
        waitForPreview(screen);
        tap(screen.findViewById(R.id.tvSetting));
        tap(screen.findViewById(R.id.Element));

        // element 1, whose file is missing on the server, is chosen; then element 0 is deselected
        Tp3dModelResource missing = screen.elementList.get(1);
        // The rewritten URL is not served by the stub server, so the download of element 1 fails.
        missing.setImage(missing.getImage().replace("/media/", "/media/missing-"));
        tap(screen.recyclerViewElement.findViewHolderForAdapterPosition(1).itemView);
        tap(screen.recyclerViewElement.findViewHolderForAdapterPosition(0).itemView);

        // fingerMagicUtils is private, so it is read by reflection. Its particle paths must
        // contain no null, so the failed element is not drawn.
        FingerMagicUtils magic = ReflectionHelpers.getField(screen, "fingerMagicUtils");
        assertFalse(magic.getParticlePaths().contains(null));
    }
}
