package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older roll icon screen against the stub server: its set button and its backgrounds.
 */
@RunWith(RobolectricTestRunner.class)
public class RollIconActivityTest extends DetailScreenTestBase {

    @Test
    public void setWithoutBackgroundsAsksForOne() throws Exception {
        // the server is gone, so the background list stays empty
        server.stop();
        // With the server stopped before the screen is built, the background request fails and the
        // list stays empty.
        RollIconActivity screen = Robolectric.buildActivity(RollIconActivity.class).setup().get();
        tap(screen.findViewById(R.id.tvSetLock));
        assertEquals("请先预览或者解锁背景", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedBackgroundDownloadClosesTheLoadingDialog() throws Exception {
        RollIconActivity screen = Robolectric.buildActivity(RollIconActivity.class).setup().get();
        // The center hint going invisible marks that the background list has loaded.
        waitFor(() -> screen.tvCenterClick.getVisibility() == View.INVISIBLE);

        // the free first background, its file now missing on the server, is tapped
        WallPaperPreviewBean first = screen.mAdapter.getData().get(0);
        // Renaming the path makes the stub server's download fail.
        first.setImage(first.getImage().replace("/media/", "/media/missing-"));
        tap(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Passes only if the failure closes the loading dialog within the wait.
        waitFor(() -> !loading());
    }
}
