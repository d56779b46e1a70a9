/*
 * Opens JME2DActivity as a topic screen does and exercises its icon grid, background list,
 * ad-gated unlock and lock-screen setup against a StubServer. intentFromTopic builds
 * SpecialActivity, waits for its model name, taps the model tile and returns the intent that tap
 * started; each test then passes this intent to Robolectric.buildActivity. waitFor advances the
 * main looper's clock while the real thread sleeps, so server answers and delayed posts both
 * arrive. confirm taps a dialog's confirm button and drains the looper. The tests watch the
 * adapter's items and the "TIP_WEIGHT_2D_BG" preference to see which background is chosen and
 * downloaded.
 */
package com.bratevo.app.yuanqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.jmecore.j2d.CollisionModelView;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.adapter.JME2DAdapter;
import com.bratevo.app.yuanqi.ui.lock.SpecialActivity;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.app.yuanqi.widget.dialog.DialogSuccess;
import com.lanvalio.library.view.CustomProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The 2D gravity screen as a topic opens it (model 9 of the stub server, two icon images, eight
 * icons), with the server's iconPreviewWeight backgrounds (301 free, 302 locked).
 */
@RunWith(RobolectricTestRunner.class)
public class JME2DActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        BaseApp.application = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so the screens run as if storage access were already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /**
     * Up to 500 rounds of 50 ms looper time and 20 ms real sleep, then one last check that fails
     * with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The topic's 2D model downloads its files and hands back the screen's intent. */
    private Intent intentFromTopic() throws InterruptedException {
        // The topic opened with special_choose 3 is the one these tests take their model from.
        Intent topicIntent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class)
                .putExtra("special_choose", 3);
        SpecialActivity topic = Robolectric.buildActivity(SpecialActivity.class, topicIntent).setup().get();
        TextView modelName = topic.findViewById(R.id.special_magic_text2);
        // The tile's text is filled only once the topic data has come back, so a non-empty name
        // means that data is there before the tap.
        waitFor(() -> modelName.length() > 0);
        // the roll tiles take one tap a second
        Thread.sleep(1100);
        topic.findViewById(R.id.special_magic2).performClick();
        waitFor(() -> shadowOf(topic).peekNextStartedActivity() != null);
        // peek checks without consuming; get then removes and returns that same intent.
        return shadowOf(topic).getNextStartedActivity();
    }

    private static JME2DAdapter adapter(JME2DActivity activity) {
        // Reads the activity's recyclerView field directly; its adapter holds the background items
        // the tests inspect.
        return (JME2DAdapter) activity.recyclerView.getAdapter();
    }

    private static void confirm(Dialog dialog) {
        // idle runs whatever the confirm click posted to the main looper before the test goes on.
        dialog.findViewById(R.id.tvConfirmName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsIconsAndBackgroundsUnlocksABackgroundAndSetsTheLockScreen() throws Exception {
        Intent intent = intentFromTopic();
        assertEquals(JME2DActivity.class.getName(), intent.getComponent().getClassName());
        JME2DActivity activity = Robolectric.buildActivity(JME2DActivity.class, intent).setup().get();

        // eight icons cycling the model's two icon images
        ViewGroup icons = activity.findViewById(R.id.collisionView);
        // Eight children from two icon images means the images are used in turn, so child 1
        // carries the second image, el2.png.
        assertEquals(8, icons.getChildCount());
        CollisionModelView second = (CollisionModelView) icons.getChildAt(1);
        assertTrue(((String) second.getCenterImageView().getTag(R.id.image_url)).endsWith("/media/el2.png"));
        // the backgrounds; the first is chosen and its image downloaded for the preview
        waitFor(() -> adapter(activity).getData().size() == 2
                && SPHelper.getInstance().getString("TIP_WEIGHT_2D_BG").endsWith("wp2.png"));
        // Only the first background is chosen at start, and its wp2.png download is what the
        // preference records.
        assertTrue(adapter(activity).getData().get(0).isChoose());

        // the locked one: watch the ad, then it is unlocked, chosen and previewed
        assertEquals(1, adapter(activity).getData().get(1).getLocked());
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // A view holder exists only once the list is laid out, which is why the line above waits
        // for it.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirming the dialog raised by the locked tap starts the ad. The wait below needs all
        // three changes to hold at once.
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> adapter(activity).getData().get(1).getLocked() == 0
                && adapter(activity).getData().get(1).isChoose()
                && SPHelper.getInstance().getString("TIP_WEIGHT_2D_BG").endsWith("wp3.png"));
        // After the unlock completes, the ad dialog is still the latest dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAdDialog);

        // set lock screen: first the overlay permission, then the ad, then the lock model
        activity.findViewById(R.id.tvSetLock).performClick();
        // Without overlay permission, this first confirm opens the system overlay settings page
        // instead. setCanDrawOverlays(true) then lets the second tap go through the ad to
        // DialogSuccess.
        confirm(ShadowDialog.getLatestDialog());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.tvSetLock).performClick();
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSuccess);
        // The lock core now holds model 9, the topic's model, with its locker service flag on.
        assertEquals(9, JME3DLockCore.sharedCore().getModel3d().getId());
        assertTrue(JME3DLockCore.sharedCore().isShowLockerService());
    }

    @Test
    public void aFailedBackgroundDownloadClosesTheLoadingDialog() throws Exception {
        JME2DActivity activity = Robolectric.buildActivity(JME2DActivity.class, intentFromTopic()).setup().get();
        waitFor(() -> adapter(activity).getData().size() == 2
                && SPHelper.getInstance().getString("TIP_WEIGHT_2D_BG").endsWith("wp2.png"));
        // the free background's file is gone from the server
        adapter(activity).getData().get(0).setImage("http://127.0.0.1:" + server.getPort() + "/media/gone.png");

        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        // The tap shows a progress dialog, and the test passes only if the failed download
        // dismisses it.
        assertTrue(loading instanceof CustomProgressDialog);
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aModelWithoutIconImagesOpensWithNoIcons() throws Exception {
        Intent intent = intentFromTopic();
        // intentFromTopic leaves the topic's model in the shared core, where the activity reads
        // it. Editing its resource list before the build therefore changes what the screen shows.
        Model3dBean model = JME3DCore.sharedCore().getModel3d();
        List<Tp3dModelResource> background = new ArrayList<>();
        for (Tp3dModelResource resource : model.getTp3dModelResourceList()) {
            // Keeps every resource except type 3, which the icons come from. The backgrounds still
            // load, hence the wait for two items.
            if (resource.getType() != 3) {
                background.add(resource);
            }
        }
        model.setTp3dModelResourceList(background);

        JME2DActivity activity = Robolectric.buildActivity(JME2DActivity.class, intent).setup().get();

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.collisionView)).getChildCount());
        waitFor(() -> adapter(activity).getData().size() == 2);
    }
}
