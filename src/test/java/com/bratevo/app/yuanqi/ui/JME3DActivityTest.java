/*
 * Runs JME3DActivity and JME3DLockActivity with their jME scene under Robolectric, after fetching
 * model 8's files through ClassificationPresenter. downloadModel8 lists column 21 and picks model
 * 8. It requests one download per resource, plus an extra one for the first of several textures,
 * then waits for that many success callbacks through next. gameOf reads the activity's private
 * SimpleApplication. waitForBalls and background query that application's physics space and root
 * node on the engine thread through enqueue. setUp clears both singleton cores so that model and
 * lock state from one test is not seen in the next.
 */
package com.bratevo.app.yuanqi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.jmecore.j3d.JME3DBaseActivity;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.ClassificationPresenter;
import com.bratevo.app.yuanqi.mvp.view.ClassificationView;
import com.bratevo.app.yuanqi.ui.lock.SetSuccessfulActivity;
import com.jme3.app.SimpleApplication;
import com.jme3.bullet.BulletAppState;
import com.jme3.bullet.objects.PhysicsRigidBody;
import com.jme3.scene.Geometry;
import com.jme3.texture.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The 3D gravity screen and the 3D lock screen against the stub API server, as a new user gets to
 * them: the gravity model 8 (two-textured balls) is downloaded the way ClassificationFragment does
 * it, then the screens run on the headless engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JME3DActivityTest {

    /**
     * A relative path, resolved against the directory the tests run in. assertSameBytes compares
     * each saved file with the served copy here.
     */
    private static final File MEDIA = new File("stubs/server/media");

    private StubServer server;
    private Application application;
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        // Nulls the shared core instances so that state set by an earlier test is not seen here.
        JME3DCore.setInstance(null);
        JME3DLockCore.setInstance(null);
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    @Test
    public void gravityModelDownloadsUnderTheNamesItsSceneLoads() throws Exception {
        downloadModel8();

        File dir = FileUtils.getYuanQiModelDir();
        // model_8_bg.jpg and the plain model_8_cz.jpg come from three-argument downloads, while
        // model_8_cz_0 and _1 come from the indexed ones. Texture 0 is therefore saved twice with
        // the same bytes.
        assertSameBytes("bg2.jpg", new File(dir, "model_8_bg.jpg"));
        assertSameBytes("tex2.jpg", new File(dir, "model_8_cz.jpg"));
        assertSameBytes("tex2.jpg", new File(dir, "model_8_cz_0.jpg"));
        assertSameBytes("tex3.jpg", new File(dir, "model_8_cz_1.jpg"));
    }

    @Test
    public void opensWithTheClassificationExtrasAndBuildsItsScene() throws Exception {
        Model3dBean model = downloadModel8();
        JME3DCore.sharedCore().setModel3d(model);
        // bgUrl is given the local path of the downloaded background, not a server URL.
        Intent intent = new Intent(application, JME3DActivity.class)
                .putExtra("id", model.getId())
                .putExtra("name", model.getName())
                .putExtra("isShow", true)
                .putExtra("type", "chuanshanjia")
                .putExtra("bgUrl", new File(FileUtils.getYuanQiModelDir(), "model_8_bg.jpg").getAbsolutePath());
        ActivityController<JME3DActivity> controller = Robolectric.buildActivity(JME3DActivity.class, intent).setup();
        try {
            SimpleApplication game = gameOf(controller.get());
            // no count in the catalog: 20 balls, with the model's elasticity
            List<PhysicsRigidBody> balls = waitForBalls(game, 20);
            assertEquals(0.8f, balls.get(0).getRestitution(), 1e-6f);
            Image background = background(game);
            // 72 by 128 is the size of the served background, so the scene's "Picture" geometry
            // carries the downloaded image.
            assertEquals(72, background.getWidth());
            assertEquals(128, background.getHeight());
            // idle runs pending main-thread work before tv_time is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(TextUtils.isEmpty(((TextView) controller.get().findViewById(R.id.tv_time)).getText()));
        } finally {
            // Torn down in finally so the activity is paused, stopped and destroyed even when an
            // assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void setLockScreenEndsOnSetSuccessfulWithOrWithoutTheAd() throws Exception {
        Model3dBean model = downloadModel8();
        JME3DCore.sharedCore().setModel3d(model);
        // the home tab, topics and the weight list pass no ad platform ("type") and no "isShow";
        // the classification tab passes isShow false when the slot's ad is off
        for (boolean withAd : new boolean[]{true, false}) {
            // Reset each round so that the lock model and flag left by the with-ad round cannot
            // make the second round pass.
            JME3DLockCore.setInstance(null);
            Intent intent = new Intent(application, JME3DActivity.class)
                    .putExtra("id", model.getId())
                    .putExtra("bgUrl", new File(FileUtils.getYuanQiModelDir(), "model_8_bg.jpg").getAbsolutePath());
            // Apart from the permission step, leaving isShow out in the ad round and setting it
            // false in the other is the only difference between the rounds.
            if (!withAd) {
                intent.putExtra("isShow", false);
            }
            ActivityController<JME3DActivity> controller = Robolectric.buildActivity(JME3DActivity.class, intent).setup();
            try {
                JME3DActivity activity = controller.get();
                if (withAd) {
                    // first time: the overlay permission tip, which opens the system page
                    activity.findViewById(R.id.tvSetLock).performClick();
                    // dialog_show is the button these dialogs confirm with; here it leads to the
                    // system overlay page.
                    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show).performClick();
                    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
                    ShadowSettings.setCanDrawOverlays(true);
                }

                // then: the reward ad (or none), and the model becomes the lock screen
                activity.findViewById(R.id.tvSetLock).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show).performClick();
                // Runs what the confirm posted, so the started intent is queued before it is read.
                shadowOf(Looper.getMainLooper()).idle();

                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals("ad " + withAd, SetSuccessfulActivity.class.getName(), started.getComponent().getClassName());
                // Both rounds must start SetSuccessfulActivity with the extra type set to 1.
                assertEquals(1, started.getIntExtra("type", 0));
                assertEquals(8, JME3DLockCore.sharedCore().getModel3d().getId());
                assertTrue(JME3DLockCore.sharedCore().isShowLockerService());
                // Building SetSuccessfulActivity from that intent checks that it starts with the
                // extras given.
                Robolectric.buildActivity(SetSuccessfulActivity.class, started).setup();
            } finally {
                controller.pause().stop().destroy();
            }
        }
    }

    @Test
    public void screenOffStartsTheLockScreenWithTheSetModelOnlyOnceOneIsSet() throws Exception {
        Model3dBean model = downloadModel8();

        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // No lock model is set yet, so screen-off must start nothing.
        assertNull(shadowOf(application).getNextStartedActivity());

        // what the set-lock paths do
        JME3DLockCore.sharedCore().setModel3d(model);
        JME3DLockCore.sharedCore().setShowLockerService(true);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Once a model is set and the locker flag is on, the same broadcast starts
        // JME3DLockActivity.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(JME3DLockActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<JME3DLockActivity> controller = Robolectric.buildActivity(JME3DLockActivity.class, started).setup();
        try {
            SimpleApplication game = gameOf(controller.get());
            // The lock screen builds the same 20 balls and the same 72 by 128 background from
            // model 8.
            waitForBalls(game, 20);
            Image background = background(game);
            assertEquals(72, background.getWidth());
            assertEquals(128, background.getHeight());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theTiltSensorListensOnlyWhileAScreenIsResumed() throws Exception {
        Model3dBean model = downloadModel8();
        JME3DCore.sharedCore().setModel3d(model);
        JME3DLockCore.sharedCore().setModel3d(model);
        // Its shadow records listener registrations, which hasListener queries for each activity.
        SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        ActivityController<JME3DActivity> viewer = Robolectric.buildActivity(JME3DActivity.class,
                new Intent(application, JME3DActivity.class).putExtra("id", 8)).setup();
        ActivityController<JME3DLockActivity> lock = Robolectric.buildActivity(JME3DLockActivity.class,
                new Intent(application, JME3DLockActivity.class)).setup();
        try {
            // both left within their first two seconds
            viewer.pause();
            lock.pause();
            // Three seconds of looper time run any delayed registration, and neither paused
            // activity may end up listening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(shadowOf(sensors).hasListener(viewer.get()));
            assertFalse(shadowOf(sensors).hasListener(lock.get()));

            // the screen turns on again over the lock screen
            lock.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After the resume and three more seconds, the lock screen listens again.
            assertTrue(shadowOf(sensors).hasListener(lock.get()));
        } finally {
            // viewer is still paused from above, so only stop and destroy remain; lock was
            // resumed, so it is paused first.
            viewer.stop().destroy();
            lock.pause().stop().destroy();
        }
    }

    /**
     * Lists the gravity column's models and downloads model 8's files the way
     * ClassificationFragment.downloadAnnPreview requests them; waits for every file.
     */
    private Model3dBean downloadModel8() throws Exception {
        ClassificationPresenter presenter = new ClassificationPresenter();
        // The proxy records {method name, one argument}: the second argument when there are two or
        // more, the first when there is one. So loadDataM3dSuccess yields its list and
        // showDownloadSuccess yields its file.
        presenter.attachView((ClassificationView) Proxy.newProxyInstance(ClassificationView.class.getClassLoader(),
                new Class<?>[]{ClassificationView.class}, (p, method, args) -> {
                    synchronized (calls) {
                        calls.add(new Object[]{method.getName(), args == null ? null : args[args.length > 1 ? 1 : 0]});
                    }
                    return null;
                }));
        // The next loop needs model 8 to be among column 21's first page of 10.
        presenter.loadClassificationElement(21, 1, 10, 0);
        Model3dBean model = null;
        for (Object item : (List<?>) next("loadDataM3dSuccess")) {
            if (((Model3dBean) item).getId() == 8) {
                model = (Model3dBean) item;
            }
        }
        // For example, with one type-2 resource, two type-3 resources and a texture count of 2,
        // requested reaches 4: the background, the first texture under its plain name, then
        // texture indexes 0 and 1.
        int requested = 0;
        int textureCount = 0;
        for (Tp3dModelResource resource : model.getTp3dModelResourceList()) {
            // Only models with more than one texture get indexed names; with one texture, every
            // resource takes the three-argument call.
            if (model.getModelTextureCount() > 1 && resource.getType() == 3) {
                // The first texture is also saved under the unindexed name, which is why requested
                // is raised an extra time here.
                if (textureCount == 0) {
                    presenter.downloadFile(8, resource.getType(), resource.getUrl());
                    requested++;
                }
                presenter.downloadFile(8, textureCount++, resource.getType(), resource.getUrl());
            } else {
                presenter.downloadFile(8, resource.getType(), resource.getUrl());
            }
            requested++;
        }
        for (int i = 0; i < requested; i++) {
            // Each wait also checks the callback name, so any other callback fails the test at
            // once instead of being counted as a download.
            next("showDownloadSuccess");
        }
        return model;
    }

    /** Waits (running the main looper) for the next view callback, which must be the one named. */
    private Object next(String name) throws InterruptedException {
        // Unlike a plain wait, each entry's name is asserted and only its single recorded argument
        // is returned.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                if (!calls.isEmpty()) {
                    Object[] call = calls.remove(0);
                    assertEquals(name, call[0]);
                    return call[1];
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + name);
    }

    private static SimpleApplication gameOf(JME3DBaseActivity activity) throws Exception {
        // Looked up on JME3DBaseActivity, where the field is declared, because getDeclaredField
        // only sees fields of the class it is called on.
        Field app = JME3DBaseActivity.class.getDeclaredField("app");
        app.setAccessible(true);
        return (SimpleApplication) app.get(activity);
    }

    /** The dynamic bodies in the game's physics space, once there are as many as expected. */
    private static List<PhysicsRigidBody> waitForBalls(SimpleApplication game, int count) throws Exception {
        // Polls every 100 ms for up to 60 s while the scene fills its physics space. Each poll
        // runs on the engine thread through enqueue and waits up to 10 s for the answer.
        long end = System.currentTimeMillis() + 60_000;
        List<PhysicsRigidBody> balls = new ArrayList<>();
        while (balls.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            balls = game.enqueue(() -> {
                List<PhysicsRigidBody> dynamic = new ArrayList<>();
                for (PhysicsRigidBody body : game.getStateManager().getState(BulletAppState.class)
                        .getPhysicsSpace().getRigidBodyList()) {
                    // Mass above zero separates the balls from static bodies, whose mass is 0.
                    if (body.getMass() > 0) {
                        dynamic.add(body);
                    }
                }
                return dynamic;
            }).get(10, TimeUnit.SECONDS);
        }
        // If the deadline passes first, this fails and reports the number of balls actually found.
        assertEquals(count, balls.size());
        return balls;
    }

    private static Image background(SimpleApplication game) throws Exception {
        // Reads, on the engine thread, the ColorMap texture of the root child named "Picture"; its
        // image size shows which background was loaded.
        return game.enqueue(() -> ((Geometry) game.getRootNode().getChild("Picture")).getMaterial()
                .getTextureParam("ColorMap").getTextureValue().getImage()).get(10, TimeUnit.SECONDS);
    }

    private static void assertSameBytes(String served, File saved) throws Exception {
        // The saved file's name is the assertion message, so a failure says which download
        // differs.
        assertArrayEquals(saved.getName(), Files.readAllBytes(new File(MEDIA, served).toPath()),
                Files.readAllBytes(saved.toPath()));
    }
}
