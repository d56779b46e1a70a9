/*
 * Checks WallpaperDetailsActivity under Robolectric with helpers it inherits from
 * DetailScreenTestBase, such as subColumn, tap, waitFor, waitForStarted and tapInLatestDialog.
 * Each test builds the screen with the extras that its callers send, then checks what the screen
 * leaves behind: the scrolled position and index label, the intent it starts, the bitmaps in
 * Robolectric's WallpaperManager shadow, the JME3DLockCore model, and the content resolver's
 * inserts.
 */
package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The wallpaper details as the classification tab and a topic open them, against the stub server:
 * the list from the chosen one, and the shown wallpaper set as lock screen, as desktop, or saved.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsActivityTest extends DetailScreenTestBase {

    /** The classification tab's extras: a sub-column's wallpapers and the tapped one. */
    private static WallpaperDetailsActivity open(ArrayList<Model3dBean> list, int index) {
        // wallpaper_choose is taken from the same list at the same index, so the three extras
        // always agree on the chosen item.
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, new Intent()
                .putExtra("wallpaper_choose_index", index)
                .putExtra("wallpaper", list)
                .putExtra("wallpaper_choose", list.get(index).getCover())).setup().get();
    }

    @Test
    public void opensAtTheChosenWallpaperWithItsTopic() throws Exception {
        ArrayList<Model3dBean> scenery = subColumn(31);
        WallpaperDetailsActivity fromClassification = open(scenery, 3);
        // The scroll to the chosen index happens after layout, so the test waits on the first
        // visible position rather than checking right away.
        waitFor(() -> fromClassification.layoutManager.findFirstVisibleItemPosition() == 3);
        assertEquals(scenery.size(), fromClassification.wallpaperList.getAdapter().getItemCount());
        // With no special_title extra, the topic label stays INVISIBLE and keeps its space.
        assertEquals(View.INVISIBLE, fromClassification.specialTitle.getVisibility());

        ArrayList<Model3dBean> simple = subColumn(32);
        WallpaperDetailsActivity fromTopic = Robolectric.buildActivity(WallpaperDetailsActivity.class, new Intent()
                .putExtra("special_text", "简约的壁纸")
                .putExtra("special_title", "简约专题")
                .putExtra("wallpaper_choose_index", 1)
                .putExtra("wallpaper", simple)
                .putExtra("wallpaper_choose", simple.get(1).getCover())).setup().get();
        waitFor(() -> fromTopic.layoutManager.findFirstVisibleItemPosition() == 1);
        assertEquals("简约专题", fromTopic.specialTitle.getText().toString());
        // The label counts from 1: index 1 shows as "2/" followed by the list size, for example
        // 2/5 in a list of five.
        assertEquals("2/" + simple.size(), fromTopic.imageIndex.getText().toString());
    }

    @Test
    public void setLockScreenAsksForTheOverlayPermissionThenSetsTheShownWallpaper() throws Exception {
        ArrayList<Model3dBean> list = subColumn(31);
        WallpaperDetailsActivity screen = open(list, 2);

        // a new user is first asked for the overlay permission
        tap(screen.findViewById(R.id.choose_screen));
        // The confirm button sends the user to the system overlay-permission settings; the test
        // only checks that intent's action.
        tapInLatestDialog(R.id.tvConfirmName);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

        // Grants the overlay permission in the shadow, so the second tap goes past the dialog and
        // sets the wallpaper.
        ShadowSettings.setCanDrawOverlays(true);
        tap(screen.findViewById(R.id.choose_screen));
        // Type 1 is the lock-screen extra, the same one SetSuccessfulActivityTest uses for the
        // page shown after a lock screen is set.
        assertEquals(1, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        // The cover kept by JME3DLockCore is a local file whose name matches the end of item 2's
        // cover URL, meaning the shown wallpaper was downloaded and stored.
        String cover = JME3DLockCore.sharedCore().getModel3d().getCover();
        assertTrue(new File(cover).isFile());
        assertTrue(list.get(2).getCover().endsWith(new File(cover).getName()));
        assertTrue(JME3DLockCore.sharedCore().isShowLockerService());
    }

    @Test
    public void setWallpaperSetsTheShownWallpaperAsDesktop() throws Exception {
        WallpaperDetailsActivity screen = open(subColumn(31), 1);
        tap(screen.findViewById(R.id.choose_wallpaper));
        // Type 2 is the desktop case; only FLAG_SYSTEM gets a bitmap and the lock slot stays
        // empty.
        assertEquals(2, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void saveDownloadsTheShownWallpaperToTheGallery() throws Exception {
        ArrayList<Model3dBean> list = subColumn(32);
        WallpaperDetailsActivity screen = open(list, 3);
        tap(screen.findViewById(R.id.choose_down));
        // The save case passes the xiazai extra instead of a type.
        assertEquals("xiazai", waitForStarted(SetSuccessfulActivity.class).getStringExtra("xiazai"));

        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        // The first insert into MediaStore images; its DISPLAY_NAME is the last part of the item's
        // first resource image URL, not the last part of its cover.
        ShadowContentResolver.InsertStatement saved = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(list.get(3).getTp3dModelResourceList().get(0).getImage()
                .endsWith(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
    }
}
