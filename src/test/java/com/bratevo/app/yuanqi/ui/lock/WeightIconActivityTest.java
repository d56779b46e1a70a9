package com.bratevo.app.yuanqi.ui.lock;

import static com.bratevo.app.yuanqi.ui.lock.DetailScreenTestBase.loading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.utils.file.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The older weight-icon screen against the stub server: its preview is ready when every file it
 * requested has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightIconActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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

    @Test
    public void previewIsReadyWhenEveryRequestedFileHasArrived() throws Exception {
        WeightIconActivity activity = Robolectric.buildActivity(WeightIconActivity.class).setup().get();
        // the list (models 7, 8, 9) and the first model's preview
        waitFor(() -> activity.mAdapter.getData().size() == 3 && !loading());

        // model 8 has two textures: its background, the first texture twice and the second one are
        // requested; the second texture is missing on the server, so the preview is not ready and
        // the dialog closes on the failure
        Model3dBean twoTextures = activity.mAdapter.getData().get(1);
        // Resource index 2 is the second texture; pointing it at a missing file makes only that
        // download fail.
        assertEquals(2, twoTextures.getModelTextureCount());
        String texture = twoTextures.getTp3dModelResourceList().get(2).getUrl();
        twoTextures.getTp3dModelResourceList().get(2).setUrl(texture.replace("tex3.jpg", "missing.jpg"));
        // Position 1 in the adapter is model 8.
        activity.downloadAnnPreview(1);
        File dir = FileUtils.getYuanQiModelDir();
        // The three reachable files arrive first; the failure must then close the dialog instead
        // of leaving it waiting.
        waitFor(() -> new File(dir, "model_8_bg.jpg").exists() && new File(dir, "model_8_cz.jpg").exists()
                && new File(dir, "model_8_cz_0.jpg").exists());
        waitFor(() -> "网络错误，请检测网络后再试".equals(ShadowToast.getTextOfLatestToast()) && !loading());

        // model 7 with an empty model url: the two files requested make it ready
        Model3dBean oneEmpty = activity.mAdapter.getData().get(0);
        // An empty url is not requested, so readiness must not wait for it; the wait times out if
        // it does.
        oneEmpty.getTp3dModelResourceList().get(0).setUrl("");
        activity.downloadAnnPreview(0);
        waitFor(() -> !loading());
    }

    @Test
    public void anEmptyModelListChoosesNothing() throws Exception {
        // a server without models
        server.stop();
        Path dir = tmp.newFolder("server").toPath();
        String catalog = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8);
        // With every "model" kind renamed, the catalog lists no models; the screen must still end
        // loading with an empty list.
        Files.write(dir.resolve("catalog.json"), catalog.replace("\"kind\": \"model\"", "\"kind\": \"none\"").getBytes(StandardCharsets.UTF_8));
        server = new StubServer(dir);
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());

        WeightIconActivity activity = Robolectric.buildActivity(WeightIconActivity.class).setup().get();
        waitFor(() -> !loading());
        assertEquals(0, activity.mAdapter.getData().size());
    }
}
