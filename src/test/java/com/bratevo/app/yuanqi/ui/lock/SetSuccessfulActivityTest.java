package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratevo.app.common.model.Model3dBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The "set successfully" page as the detail screens open it: its banner ad by the server's ad
 * config and the guess-you-like lists, whose items open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SetSuccessfulActivityTest extends DetailScreenTestBase {

    /**
     * The lock and download variants are the two ways the detail screens open this page; tapping
     * is checked only on the download one.
     */
    @Test
    public void showsGuessYouLikeAndBannerAndOpensItsItems() throws Exception {
        // Ads on, so flAdd must gain a child; the first wait depends on it and would time out with
        // ads off.
        adToggle(true);
        // opened after a lock screen was set, and after a download
        SetSuccessfulActivity afterLock = Robolectric.buildActivity(SetSuccessfulActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> afterLock.mGuessLikeBean != null && afterLock.flAdd.getChildCount() > 0);
        assertEquals("设置成功", afterLock.title.getText().toString());
        // magicName1 shows the roll list's second entry (index 1); magicImg1 below opens that same
        // item.
        Model3dBean roll = afterLock.mGuessLikeBean.getRollList().get(1);
        assertEquals(roll.getName(), afterLock.magicName1.getText().toString());

        SetSuccessfulActivity afterDownload = Robolectric.buildActivity(SetSuccessfulActivity.class,
                new Intent().putExtra("xiazai", "xiazai")).setup().get();
        waitFor(() -> afterDownload.mGuessLikeBean != null);
        assertEquals("下载完成", afterDownload.title.getText().toString());

        // a roll item opens its roll screen, a portrait the avatar details paged from it
        tap(afterDownload.magicImg1);
        Intent rollIntent = waitForStarted(NewRollIconActivity.class);
        assertEquals(roll.getId(), rollIntent.getIntExtra("id", 0));
        assertEquals(roll.getName(), rollIntent.getStringExtra("name"));

        tap(afterDownload.headImg2);
        Intent avatarIntent = waitForStarted(AvatarDetailsActivity.class);
        // headImg2 maps to portrait index 2, and the whole portrait list travels so the details
        // can page from it.
        assertEquals(2, avatarIntent.getIntExtra("head_choose_index", 0));
        ArrayList<?> head = (ArrayList<?>) avatarIntent.getSerializableExtra("head");
        assertEquals(afterDownload.mGuessLikeBean.getPortraitDtoList().size(), head.size());
        assertTrue(avatarIntent.getStringExtra("head_choose").endsWith(".png"));
    }
}
