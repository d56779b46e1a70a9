package com.bratevo.app.jmecore.j3d;

import android.app.Application;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.file.FileUtils;
import com.jme3.bullet.BulletAppState;
import com.jme3.bullet.objects.PhysicsRigidBody;
import com.jme3.scene.Geometry;
import com.jme3.system.AppSettings;
import com.jme3.system.android.OGLESContext;
import com.jme3.texture.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Builds a full JMEGame scene headless under Robolectric. It writes two JPEGs into the model
 * directory under names built from model id 7, and sets a ball model (type 2, three balls,
 * elasticity 0.6) on a freshly reset shared JME3DCore. It then starts the game with an
 * OGLESContext view created on the application. Once onJMEGameFinish releases the latch, the test
 * reads the scene through enqueue on the game's thread: three dynamic rigid bodies with
 * restitution 0.6, a background picture of the written size, and balls that fall below y = 2. The
 * finally block stops the game even when an assertion fails.
 */
@RunWith(RobolectricTestRunner.class)
public class JMEGameTest {

    @Test
    public void downloadedBallModelBuildsItsSceneHeadless() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File dir = FileUtils.getYuanQiModelDir();
        // The 60×100 background is read back later by size, which shows this exact file was
        // loaded. The other image is 16×16, so the two cannot be confused.
        writeJpg(new File(dir, "model_7_bg.jpg"), 60, 100);
        writeJpg(new File(dir, "model_7_cz.jpg"), 16, 16);

        Tp3dModelResource texture = new Tp3dModelResource();
        // A type-3 resource, which makes the model count as textured.
        texture.setType(3);
        Model3dBean model = new Model3dBean();
        model.setId(7);
        model.setType(2);
        model.setCount(3);
        model.setElasticity(0.6);
        model.setWidth(0.4);
        model.setModelTextureCount(1);
        model.setTp3dModelResourceList(Collections.singletonList(texture));
        // Resets the shared core before the model is set on it, so nothing from another test
        // carries over.
        JME3DCore.setInstance(null);
        JME3DCore.sharedCore().setModel3d(model);

        final JMEGame game = new JMEGame();
        final CountDownLatch loaded = new CountDownLatch(1);
        game.setGameListener(new JMEGame.JMEGameListener() {
            @Override
            public void onJMEGameFinish() {
                loaded.countDown();
            }

            @Override
            public void onJMEGameStart() {
            }
        });
        // Passing true loads jME's default settings before the resolution is overridden.
        AppSettings settings = new AppSettings(true);
        settings.setResolution(1080, 1920);
        game.setSettings(settings);
        game.start();
        ((OGLESContext) game.getContext()).createView(application);
        try {
            // Waits up to 60 s for the game to report that all balls are loaded.
            assertTrue("all balls loaded", loaded.await(60, TimeUnit.SECONDS));

            // enqueue runs the callable on the game's update thread, so the physics space is read
            // without racing it. get waits at most 10 s for the answer.
            List<PhysicsRigidBody> balls = game.enqueue(new Callable<List<PhysicsRigidBody>>() {
                @Override
                public List<PhysicsRigidBody> call() {
                    List<PhysicsRigidBody> balls = new ArrayList<>();
                    for (PhysicsRigidBody body : game.getStateManager().getState(BulletAppState.class)
                            .getPhysicsSpace().getRigidBodyList()) {
                        // Bodies with mass 0 are static in Bullet, so mass > 0 keeps only the
                        // balls; setCount(3) is why three are expected.
                        if (body.getMass() > 0) {
                            balls.add(body);
                        }
                    }
                    return balls;
                }
            }).get(10, TimeUnit.SECONDS);
            assertEquals(3, balls.size());
            assertEquals(0.6f, balls.get(0).getRestitution(), 1e-6f);

            Image background = game.enqueue(new Callable<Image>() {
                @Override
                public Image call() {
                    // The background is the geometry named "Picture"; its ColorMap texture holds
                    // the decoded image.
                    Geometry picture = (Geometry) game.getRootNode().getChild("Picture");
                    return picture.getMaterial().getTextureParam("ColorMap").getTextureValue().getImage();
                }
            }).get(10, TimeUnit.SECONDS);
            assertEquals(60, background.getWidth());
            assertEquals(100, background.getHeight());

            // the physics runs: the balls fall from y = 3 onto the floor
            long end = System.currentTimeMillis() + 10000;
            // Polls every 50 ms for up to 10 s, until the first ball has dropped below y = 2.
            while (balls.get(0).getPhysicsLocation().y > 2f && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(balls.get(0).getPhysicsLocation().y < 2f);
        } finally {
            // Passing true makes stop wait until the game has actually shut down.
            game.stop(true);
        }
    }

    /**
     * A blank RGB image is enough, since only its size is checked; TYPE_INT_RGB has no alpha
     * channel, which suits JPEG.
     */
    private static void writeJpg(File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
    }
}
