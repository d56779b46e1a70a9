/*
 * Tests AvatarDetailsActivity with the extras the classification tab passes: the full list under
 * head, the position under head_choose_index, and that item's cover under head_choose. Lists come
 * from subColumn, a blocking call to the stub server. The base class supplies waitFor and tap,
 * which advance the main looper. The save test turns the ad toggle on, taps through the download
 * dialog, and checks the MediaStore insert that the shadow content resolver recorded.
 */
package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The avatar details as the classification tab opens them (extras head, head_choose_index,
 * head_choose), against the stub server: the list from the chosen avatar, back, and saving the
 * shown avatar through the download dialog with its banner ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarDetailsActivityTest extends DetailScreenTestBase {

    /**
     * The three extras must agree with each other: head_choose is the cover of the item at index.
     */
    private static AvatarDetailsActivity open(ArrayList<Model3dBean> list, int index) {
        return Robolectric.buildActivity(AvatarDetailsActivity.class, new Intent()
                .putExtra("head_choose_index", index)
                .putExtra("head", list)
                .putExtra("head_choose", list.get(index).getCover())).setup().get();
    }

    @Test
    public void opensAtTheChosenAvatarAndGoesBack() throws Exception {
        // Pairs of column id and chosen index: column 41 opened at position 1, then column 42 at
        // position 0.
        for (int[] item : new int[][]{{41, 1}, {42, 0}}) {
            ArrayList<Model3dBean> list = subColumn(item[0]);
            AvatarDetailsActivity screen = open(list, item[1]);
            // Scrolling to the chosen position happens after layout, so the test polls until the
            // first visible item equals it.
            waitFor(() -> screen.layoutManager.findFirstVisibleItemPosition() == item[1]);
            assertEquals(list.size(), screen.avatarList.getAdapter().getItemCount());
            tap(screen.findViewById(R.id.return_top));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void saveShowsTheDownloadDialogWithItsAdAndSavesTheShownAvatar() throws Exception {
        // The toggle is stored before the screen opens, so the download dialog is built with its
        // banner.
        adToggle(true);
        ArrayList<Model3dBean> list = subColumn(42);
        AvatarDetailsActivity screen = open(list, 1);

        tap(screen.findViewById(R.id.choose_down));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A non-empty banner container shows that an ad view was added.
        assertTrue(((ViewGroup) dialog.findViewById(R.id.ll_ad_banner)).getChildCount() > 0);
        tapInLatestDialog(R.id.dialog_show);

        // Saving finishes asynchronously, and this toast text is the signal that it ended.
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded insert must target external images. Its display name must end the
        // first resource image URL of item 1, the avatar on screen.
        ShadowContentResolver.InsertStatement saved = shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(list.get(1).getTp3dModelResourceList().get(0).getImage()
                .endsWith(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
    }
}
