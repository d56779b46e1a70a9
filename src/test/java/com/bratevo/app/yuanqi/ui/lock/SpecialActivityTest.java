/*
 * Drives the topic screens under Robolectric against a local StubServer, whose address reaches the
 * app through the yuanqi.server system property. Each test gets a fresh server in setUp, and
 * tearDown clears the property and stops the server, so one test's catalog never carries over into
 * the next. Helpers open a topic through its intent extras, tap a tile and take the intent it
 * starts, and poll conditions while advancing the main looper. One test restarts the server on a
 * copy of the media with a file left out, to check that no viewer opens on a partial download.
 */
package com.bratevo.app.yuanqi.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.JME2DActivity;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.bean.SpecialDetailBean;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.StubServer;

/**
 * Topics against the stub server: a topic's items open their screens, the topic list opens a
 * topic, and a gravity model's viewer waits for every file it asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    /**
     * JUnit gives each test its own empty directory and deletes it afterwards; a test that serves
     * its own content builds the server root in it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server of the running test; start replaces it, so tearDown stops whichever one was
     * started last.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The app reads its context from the static BaseApp.application, so it is set before any
        // activity is built.
        BaseApp.application = RuntimeEnvironment.getApplication();
        // the user grants file access
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Serves the default stub content; a test that needs other content stops this server and
        // calls start again.
        start(new StubServer());
    }

    private void start(StubServer stub) throws Exception {
        server = stub;
        // Port 0 lets the OS choose a free port, which getPort then reads back, so no fixed port
        // has to be free.
        server.start(0);
        // Set before any activity is built, so the activity's first request already goes to this
        // server.
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        // Cleared before the stop, so the property never names a server that is gone.
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /**
     * Polls up to 500 rounds, each running 50 ms of main-looper time and sleeping 20 ms of wall
     * time so background download threads can finish and post back. At worst that is about 10 s of
     * wall time and 25 s of looper time, and then the final assert fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens a topic as the home tab and the topic list do, and waits for its page. */
    private SpecialActivity openTopic(int id, String name) throws InterruptedException {
        // special_choose carries the topic id, and name is the title that the page is expected to
        // show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class)
                .putExtra("special_choose", id).putExtra("name", name);
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        // openTopic returns only once the page's title text equals the name it was given, or it
        // fails by timeout.
        waitFor(() -> name.equals(activity.specialTitle.getText().toString()));
        return activity;
    }

    /** Taps a tile and waits for the screen it starts. */
    private static Intent tap(Activity activity, int viewId) throws InterruptedException {
        // the roll tiles take one tap a second
        Thread.sleep(1100);
        // performClick runs the listener at once; idle then runs whatever the listener posted to
        // the main looper.
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity removes it,
        // so each tap returns only the intent its own click started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void topicItemsOpenTheirScreens() throws Exception {
        SpecialActivity topic = openTopic(1, "星空专题");
        assertEquals("立方体重力", topic.magicText.getText().toString());
        assertEquals("星光指尖", topic.fingerText.getText().toString());

        Intent finger = tap(topic, R.id.special_finger);
        assertEquals(NewFingerDetailActivity.class.getName(), finger.getComponent().getClassName());
        assertEquals(1, finger.getIntExtra("id", 0));
        assertEquals("星光指尖", finger.getStringExtra("name"));

        Intent wallpaper = tap(topic, R.id.special_wallpaper1);
        assertEquals(WallpaperDetailsActivity.class.getName(), wallpaper.getComponent().getClassName());
        // The wallpaper extra is the topic's two wallpapers, and index 1 is the second of them,
        // whose cover ends in wp6.png.
        assertEquals(2, ((List<?>) wallpaper.getSerializableExtra("wallpaper")).size());
        assertEquals(1, wallpaper.getIntExtra("wallpaper_choose_index", -1));
        assertTrue(wallpaper.getStringExtra("wallpaper_choose").endsWith("/media/wp6.png"));
        // special_title carries the topic's name on, so the details page can show which topic it
        // came from.
        assertEquals("星空专题", wallpaper.getStringExtra("special_title"));

        Intent head = tap(topic, R.id.special_head);
        assertEquals(AvatarDetailsActivity.class.getName(), head.getComponent().getClassName());
        assertEquals(0, head.getIntExtra("head_choose_index", -1));
        assertTrue(head.getStringExtra("head_choose").endsWith("/media/av1.png"));

        Intent related = tap(topic, R.id.special_list);
        assertEquals(SpecialActivity.class.getName(), related.getComponent().getClassName());
        // The related-topics slot opens another topic page, here topic 2.
        assertEquals(2, related.getIntExtra("special_choose", 0));

        // a 3D gravity model: its files are downloaded, then the 3D scene opens on it
        Intent model3d = tap(topic, R.id.special_magic);
        assertEquals(JME3DActivity.class.getName(), model3d.getComponent().getClassName());
        assertEquals(7, model3d.getIntExtra("id", 0));
        // Downloads land in this directory under names of the form model_<id>_<part>, which lets
        // the test check each file of model 7.
        File modelDir = FileUtils.getYuanQiModelDir();
        // bgUrl is the local path of the downloaded background, not the server URL.
        assertEquals(new File(modelDir, "model_7_bg.jpg").getAbsolutePath(), model3d.getStringExtra("bgUrl"));
        assertTrue(new File(modelDir, "model_7_obj.obj").isFile());
        // The chosen model is also stored in the JME3DCore singleton.
        assertEquals(7, JME3DCore.sharedCore().getModel3d().getId());

        // a roll model opens the roll screen by id
        Intent roll = tap(openTopic(2, "童趣专题"), R.id.special_magic);
        assertEquals(NewRollIconActivity.class.getName(), roll.getComponent().getClassName());
        assertEquals(4, roll.getIntExtra("id", 0));

        // a 2D gravity model (two textures): every file arrives, then the 2D screen opens
        Intent model2d = tap(openTopic(3, "重力专题"), R.id.special_magic2);
        assertEquals(JME2DActivity.class.getName(), model2d.getComponent().getClassName());
        // Model 9 has two textures, so four files are expected: bg, cz, cz_0 and cz_1.
        for (String name : new String[]{"model_9_bg.jpg", "model_9_cz.jpg", "model_9_cz_0.jpg", "model_9_cz_1.jpg"}) {
            assertTrue(name, new File(modelDir, name).isFile());
        }
        Model3dBean model = JME3DCore.sharedCore().getModel3d();
        assertEquals(9, model.getId());
    }

    @Test
    public void topicListOpensATopic() throws Exception {
        SpecialMoreActivity more = Robolectric.buildActivity(SpecialMoreActivity.class).setup().get();
        RecyclerView list = more.specialMore;
        // The stub catalog holds five topics.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The adapter can count five items before any row is laid out, so this second wait is
        // needed before a row can be clicked.
        waitFor(() -> list.getChildCount() > 1);

        // Child 1 is the second row, which opens topic 2.
        list.getChildAt(1).performClick();

        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), intent.getComponent().getClassName());
        SpecialActivity topic = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        waitFor(() -> "童趣专题".equals(topic.specialTitle.getText().toString()));
        assertEquals("图标翻滚", topic.magicText.getText().toString());
    }

    @Test
    public void aDetailWithoutRelatedTopicsHidesTheirSlots() throws Exception {
        SpecialActivity topic = openTopic(1, "星空专题");
        // An empty detail bean goes straight into the success callback, as if the server had
        // answered with no related topics.
        topic.obtainDetailSuccess(new SpecialDetailBean());
        assertEquals(View.GONE, topic.SpecialGuessTitle.getVisibility());
    }

    @Test
    public void modelViewerWaitsForEveryFileItRequested() throws Exception {
        // a server whose second texture of model 9 is missing: three of its four downloads arrive
        server.stop();
        // Builds a server root from the catalog and every media file except el2.png, so the
        // request for that file is the one that fails.
        Path dir = tmp.newFolder("server").toPath();
        Files.copy(Paths.get("stubs/server/catalog.json"), dir.resolve("catalog.json"));
        Files.createDirectory(dir.resolve("media"));
        try (Stream<Path> media = Files.list(Paths.get("stubs/server/media"))) {
            for (Path file : (Iterable<Path>) media::iterator) {
                if (!file.getFileName().toString().equals("el2.png")) {
                    Files.copy(file, dir.resolve("media").resolve(file.getFileName()));
                }
            }
        }
        // start swaps in the new server and updates the property before the topic opens.
        start(new StubServer(dir));
        File modelDir = FileUtils.getYuanQiModelDir();
        SpecialActivity topic = openTopic(3, "重力专题");

        // Waits past the tile's one-second tap guard, as tap() also does.
        Thread.sleep(1100);
        topic.findViewById(R.id.special_magic2).performClick();
        // Waits for both the failure toast and the three files that do arrive, so the failure is
        // seen only after the other downloads are done.
        waitFor(() -> "网络错误，请检测网络后再试".equals(ShadowToast.getTextOfLatestToast())
                && new File(modelDir, "model_9_bg.jpg").isFile()
                && new File(modelDir, "model_9_cz.jpg").isFile()
                && new File(modelDir, "model_9_cz_0.jpg").isFile());
        // Gives extra wall and looper time, so a screen started late would still be recorded
        // before the assertion.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Null means that no screen was started.
        assertNull(shadowOf(topic).getNextStartedActivity());
    }
}
