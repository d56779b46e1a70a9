package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.utils.file.FileUtils;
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

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The older weight-icon screen against the stub server: its preview is ready when every file it
 * requested has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightIconActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        BaseApp.application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void previewIsReadyWhenEveryRequestedFileHasArrived() throws Exception {
        WeightIconActivity activity = Robolectric.buildActivity(WeightIconActivity.class).setup().get();
        // the list (models 7, 8, 9) and the first model's preview
        waitFor(() -> activity.mAdapter.getData().size() == 3 && !loading());

        // model 8 has two textures: its background, the first texture twice and the second one are
        // requested; the second texture is missing on the server, so the preview is not ready
        Model3dBean twoTextures = activity.mAdapter.getData().get(1);
        assertEquals(2, twoTextures.getModelTextureCount());
        String texture = twoTextures.getTp3dModelResourceList().get(2).getUrl();
        twoTextures.getTp3dModelResourceList().get(2).setUrl(texture.replace("tex3.jpg", "missing.jpg"));
        activity.downloadAnnPreview(1);
        File dir = FileUtils.getYuanQiModelDir();
        waitFor(() -> new File(dir, "model_8_bg.jpg").exists() && new File(dir, "model_8_cz.jpg").exists()
                && new File(dir, "model_8_cz_0.jpg").exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(loading());

        // model 7 with an empty model url: the two files requested make it ready
        Model3dBean oneEmpty = activity.mAdapter.getData().get(0);
        oneEmpty.getTp3dModelResourceList().get(0).setUrl("");
        activity.downloadAnnPreview(0);
        waitFor(() -> !loading());
    }
}
