/*
 * Runs a top-down jMonkeyEngine physics scene. A camera at height 20 looks at the origin over a
 * textured background quad, an invisible static floor, four walls and a ceiling that box in
 * dynamic bodies. The number, kind, size, mass, bounciness and textures of those bodies come from
 * JME3DLockCore.sharedCore(). Each body is built on its own worker thread and handed to the render
 * thread with enqueue, which attaches it to rootNode and the physics space and counts it. When the
 * count reaches the configured total, the listener's onJMEGameFinish fires, and onSensorChanged
 * drives every tracked body through the shared rigidBodyControls list.
 */
package com.bratevo.app.jmecore.j3d;

import android.util.Log;

import com.bratevo.app.jmecore.j3d.ex.JMEDesktopAssetManager;
import com.jme3.app.LegacyApplication;
import com.jme3.app.SimpleApplication;
import com.jme3.asset.AssetManager;
import com.jme3.bullet.BulletAppState;
import com.jme3.bullet.collision.shapes.BoxCollisionShape;
import com.jme3.bullet.collision.shapes.SphereCollisionShape;
import com.jme3.bullet.control.RigidBodyControl;
import com.jme3.light.AmbientLight;
import com.jme3.light.DirectionalLight;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;
import com.jme3.scene.debug.Arrow;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Quad;
import com.jme3.scene.shape.Sphere;
import com.jme3.system.JmeSystem;
import com.jme3.texture.Texture;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * setGameListener must be called before the app starts for onJMEGameStart to reach the listener,
 * because the listener is read once at the top of simpleInitApp.
 */
public class JMELockGame extends SimpleApplication {

    /**
     * Half-extents of a brick box, used for both its mesh and its collision shape: 0.58 along x,
     * 0.22 along y and 0.34 along z.
     */
    private static final float brickLength = 0.58f;
    private static final float brickWidth = 0.34f;
    private static final float brickHeight = 0.22f;
    /**
     * Filled from the loader threads and read by the sensor callback, hence copy-on-write.
     */
    private List<RigidBodyControl> rigidBodyControls = new CopyOnWriteArrayList<>();

    /**
     * Created and attached in simpleInitApp before initScene, because every floor, wall and body
     * is added to its physics space.
     */
    private BulletAppState bulletAppState;
    private JMEGameListener gameListener;

    /**
     * Start fires at the top of simpleInitApp. Finish fires once the number of attached models
     * equals getModelCount(), so with a model count of 0 finish never fires.
     */
    public interface JMEGameListener {
        void onJMEGameStart();

        void onJMEGameFinish();
    }

    public void setGameListener(JMEGameListener gameListener) {
        this.gameListener = gameListener;
    }

    @Override
    public void simpleInitApp() {

        // Runs on the render thread before any asset or scene is set up.
        if (this.gameListener != null) {
            this.gameListener.onJMEGameStart();
        }

        setDisplayFps(false); // hide the default-provided screen display of frames-per-second
        setDisplayStatView(false); // hide the default-provided screen display of statistics

        // Must come before initScene, because loadPicture and the loaders read textures and models
        // through jmeAssetManager.
        initJMEAssetManager();

        // 禁用flyCam-控件
        flyCam.setEnabled(false);

        //设置相机位置和方向-------  cam是camera相机对象，simpleApp自有的成员变量
        cam.setLocation(new Vector3f(0, 20, 0));//指定相机在场景中的位置.
        // Looking from (0,20,0) down at the origin gives a top-down view of the xz plane, where
        // the floor and walls lie.
        cam.lookAt(new Vector3f(0, 0, 0), Vector3f.UNIT_Y);//控制相机的方向。Vector3f.UNIT_Y 是y轴方向的单位向量 [0, 1, 0]

        /** Set up Physics*/
        bulletAppState = new BulletAppState();
        // Attaching here, before initScene, lets the scene builders add bodies to its physics
        // space.
        stateManager.attach(bulletAppState);

        /**  Initialize the scene, materials, inputs, and physics space */
        initKeys();
        initLight();

        initScene();


    }

    /**
     * Kept apart from the inherited assetManager: textures and models in this class load through
     * this one, while materials and the brick texture use assetManager.
     */
    private AssetManager jmeAssetManager; //为了重复利用资源

    /**
     * Resolves the asset config in order: the AssetConfigURL setting is tried as a URL, then as a
     * class-path resource, and with no setting the platform default is used. If the setting names
     * neither, the method returns without creating a manager.
     */
    private void initJMEAssetManager() {
        URL assetCfgUrl = null;
        if (settings != null) {
            String cfg = settings.getString("AssetConfigURL");
            if (cfg != null) {
                try {
                    assetCfgUrl = new URL(cfg);
                } catch (MalformedURLException e) {
                    // cfg is probably not a URL
                    assetCfgUrl = null;
                }

                if (assetCfgUrl == null) {
                    // Falls back to a class-path lookup, for example a plain resource path that
                    // new URL rejects for having no protocol.
                    assetCfgUrl = LegacyApplication.class.getClassLoader().getResource(cfg);
                    if (assetCfgUrl == null) {
                        return;
                    }
                }
            }
        }
        if (assetCfgUrl == null) {
            assetCfgUrl = JmeSystem.getPlatformAssetConfigURL();
        }
        // The null check keeps a single manager for the life of the app if this method runs more
        // than once.
        if (jmeAssetManager == null) {
            jmeAssetManager = new JMEDesktopAssetManager(assetCfgUrl);
        }
    }

    private void initLight() {
        AmbientLight ambientLight = new AmbientLight();//环境光源
        ambientLight.setColor(new ColorRGBA(0.3f, 0.3f, 0.3f, 1.0f));

        DirectionalLight dl = new DirectionalLight();// 定向光源，一般是指来自无限远处的平行光
        // Direction (-1,-2,-3) is normalized in place, so the light points down, toward -x, and
        // most strongly toward -z.
        dl.setDirection(new Vector3f(-1, -2, -3).normalizeLocal());
        rootNode.addLight(ambientLight);
        rootNode.addLight(dl);
    }

    private void loadArrow() {
        // Debug axes of length 15 from the origin: x in green, y in red, z in blue.
        createArrow(new Vector3f(15, 0, 0), ColorRGBA.Green);//创建并显示坐标
        createArrow(new Vector3f(0, 15, 0), ColorRGBA.Red);
        createArrow(new Vector3f(0, 0, 15), ColorRGBA.Blue);
    }

    /**
     * Counts models attached to the scene and is compared with getModelCount() to decide when
     * onJMEGameFinish fires.
     */
    private int loadModelCount = 0;

    private void initScene() {
        loadPicture();
        makeFloor();

        // Reset together with the list before any loader starts, so loaders count up from zero on
        // the render thread.
        loadModelCount = 0;
        //清除掉所有的模型刚体控制器
        rigidBodyControls.clear();

        // Each pass starts a separate worker thread, so bodies may finish in any order. Type 2
        // builds spheres, and any other type loads the named model with a delay based on its
        // index.
        for (int i = 0; i < JME3DLockCore.sharedCore().getModelCount(); i++) {
            if (JME3DLockCore.sharedCore().getModelType() == 2) {
                loadCircularByThread(i);
                continue;
            }
            loadModel(JME3DLockCore.sharedCore().getModelName(), i, 0.01f);
        }
        // Printed once every thread has been started, not once the models are attached; completion
        // is signalled through onJMEGameFinish.
        System.out.println("模型加载结束。。。。");

    }


    /**
     * Builds a width-10 background quad whose height keeps the screen's aspect ratio: 1080x1920
     * gives a quad of 10 by 1920*10/1080 ≈ 17.78.
     */
    private void loadPicture() {
        // 背景平面宽固定为10，高按屏幕宽高比例换算
        float screenWidth = context.getSettings().getWidth();
        float quadHeight = context.getSettings().getHeight() * 10.0f / screenWidth;

        // 2.使用四方体 充当平面
        Quad quad = new Quad(10, quadHeight);
        Geometry bgGeom = new Geometry("Picture", quad);
        // A Quad is built in its local xy plane. These rotations lay it flat, and the move below
        // offsets it by half its width (5) and by half its height.
        bgGeom.rotate(-FastMath.HALF_PI, FastMath.PI, 0f); // 绕x轴旋转-90°，绕y轴旋转180°
        bgGeom.move(5, 0f, -quadHeight / 2);

        // 3.加载背景图片
        Texture bgTexture = jmeAssetManager.loadTexture(JME3DLockCore.sharedCore().getBackgroundImageName());

        // 5.创建场景材质
        Material texMat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        // 6.材质设置纹理图片
        texMat.setTexture("ColorMap", bgTexture);
        // 7.设置整体材质
        bgGeom.setMaterial(texMat);
        // 7.将这个平面放置在场景中
        rootNode.attachChild(bgGeom);

    }

    /*
    地板
     */
    private void makeFloor() {

        float halfFloorWidth = 0; // 地板width/2
        float halfFloorHeight = 0; // 地板height/2

        /**
         * 裁剪框体为图片的大小，默认是10.
         * 1.原理：依据图片比例等比放大或缩小到10
         * 2.实际转化 == 以长的边设置为10,而另一条边的相对比例则：width/height ==  x/10 ===x=width/height*10
         **/
        float screenWidth = context.getSettings().getWidth();
        float screenHeight = context.getSettings().getHeight();
        // The longer screen side maps to a half-size of 10 and the shorter side scales by the
        // ratio: 1080x1920 portrait gives halfFloorWidth 5.625 and halfFloorHeight 10.
        if (screenWidth > screenHeight) {
            halfFloorWidth = 10;
            halfFloorHeight = screenHeight / screenWidth * 10;
        } else {
            halfFloorWidth = screenWidth / screenHeight * 10;
            halfFloorHeight = 10;
        }
        float wallWidthOrLenght = 1.5f;//墙长度、高度
        // Wall inset along z, scaled by the floor's aspect: with 5.625 and 10, it is 1.5 / 5.625 *
        // 10 ≈ 2.67.
        float wallHalfWidth = wallWidthOrLenght / halfFloorWidth * halfFloorHeight;


        //-----------加载整体地板-----
        Box floorBox = new Box(halfFloorWidth, 0.1f, halfFloorHeight);

        // 设置地板材质
        Material floor_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        // Alpha 0, together with alpha blending and the transparent bucket, makes the floor
        // invisible while its rigid body still collides.
        floor_mat.setColor("Color",new ColorRGBA(1f,1f,1f,0f));

        // The collision box below is fixed at half-extents 10 x 0.1 x 10, whatever the visual
        // box's screen-based size.
        Geometry floor_geo = new Geometry("floor", floorBox);
        floor_geo.setMaterial(floor_mat);
        // Box sizes are half-extents, so a 0.1 half-height moved down by 0.1 puts the top face at
        // y = 0.
        floor_geo.setLocalTranslation(0, -0.1f, 0);

        floor_mat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
        floor_geo.setQueueBucket(RenderQueue.Bucket.Transparent);

        //------使地板变成一个“实物"----
        RigidBodyControl floor_phy = new RigidBodyControl(0.0f); // rigid static body mass zero

        //"--给这个地板添加了一个碰撞形状(CollisionShape)
        floor_phy.setCollisionShape(new BoxCollisionShape(new Vector3f(10, 0.1f, 10)));
        //地板添加"物理引擎"控件RigidBodyControl
        floor_geo.addControl(floor_phy);
        //地板放置在场景中
        rootNode.attachChild(floor_geo);
        // 将地板以"实物"的方式放置在物理环境中
        bulletAppState.getPhysicsSpace().add(floor_phy);

        //-----end


        //-----------加载周边地板---
        float zFloorLength = halfFloorHeight - wallHalfWidth;
        // Walls of half-extents 10 x 10 x 0.1 sit at z = ±(halfFloorHeight - wallHalfWidth), which
        // is ±7.33 in the portrait example.
        loadAroundFloor(10, 10, 0.1f, 0, zFloorLength);

        zFloorLength = halfFloorHeight - wallHalfWidth;
        loadAroundFloor(10, 10, 0.1f, 0, -zFloorLength);

        float xFloorWidth = halfFloorWidth - wallWidthOrLenght;
        // Side walls of half-extents 0.1 x 10 x 10 sit at x = ±(halfFloorWidth - 1.5), which is
        // ±4.125 in the portrait example.
        loadAroundFloor(0.1f, 10, 10, xFloorWidth, 0);

        xFloorWidth = halfFloorWidth - wallWidthOrLenght;
        loadAroundFloor(0.1f, 10, 10, -xFloorWidth, 0);


        // Ceiling over the floor's extent. The -0.1 offset plus 5 puts it at y = 4.9, above the
        // spawn heights of 2.5 and 3.
        loadTopFloor(halfFloorWidth, 5, halfFloorHeight);
        //------end

    }


    /**
     * Same invisible static slab as the floor, raised by y after the -0.1 offset; x and z are
     * half-extents for both the mesh and the collision shape.
     */
    private void loadTopFloor(float x, float y, float z) {
        Box floorBox = new Box(x, 0.1f, z);

        // 设置地板材质
        Material floor_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        floor_mat.setColor("Color",new ColorRGBA(1f,1f,1f,0f));

        final Geometry floor_geo = new Geometry("floor", floorBox);
        floor_geo.setMaterial(floor_mat);
        floor_geo.setLocalTranslation(0, -0.1f, 0);

        floor_mat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
        floor_geo.setQueueBucket(RenderQueue.Bucket.Transparent);
        floor_geo.move(0,y,0);

        //------使地板变成一个“实物"----
        final RigidBodyControl floor_phy = new RigidBodyControl(0.0f); // rigid static body mass zero

        //"--给这个地板添加了一个碰撞形状(CollisionShape)
        floor_phy.setCollisionShape(new BoxCollisionShape(new Vector3f(x, 0.1f, z)));
        //地板添加"物理引擎"控件RigidBodyControl
        floor_geo.addControl(floor_phy);
        rootNode.attachChild(floor_geo);//地板放置在场景中
        // 将地板以"实物"的方式放置在物理环境中
        bulletAppState.getPhysicsSpace().add(floor_phy);
    }

    /**
     * Builds an invisible static box off the render thread, then enqueues the scene-graph and
     * physics-space changes so they run on the render thread during a later update. x, y and z are
     * half-extents, and the box is centred at height 0.
     */
    private void loadAroundFloor(final float x, final float y, final  float z, final float positionX, final float positionZ) {
        new Thread() {
            @Override
            public void run() {
                // 设置地板材质
                Material floor_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
                floor_mat.setColor("Color",new ColorRGBA(1f,1f,1f,0f));
                Box floorBox = new Box(x, y, z);
                final Geometry floor_geo = new Geometry("floor", floorBox);
                floor_geo.setMaterial(floor_mat);
                floor_geo.move(positionX, 0f, positionZ);
                floor_mat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
                floor_geo.setQueueBucket(RenderQueue.Bucket.Transparent);
                //------使地板变成一个“实物"----
                final RigidBodyControl floor_phy = new RigidBodyControl(0.0f); // rigid static body mass zero

                //"--给这个地板添加了一个碰撞形状(CollisionShape)
                floor_phy.setCollisionShape(new BoxCollisionShape(new Vector3f(x, y, z)));
                //地板添加"物理引擎"控件RigidBodyControl
                floor_geo.addControl(floor_phy);
                // 回到渲染线程中放入场景和物理空间
                enqueue(new Runnable() {
                    @Override
                    public void run() {
                        rootNode.attachChild(floor_geo);
                        // 将地板以"实物"的方式放置在物理环境中
                        bulletAppState.getPhysicsSpace().add(floor_phy);
                    }
                });
            }
        }.start();

    }

    /**
     * 圆球
     */
    private void loadCircular() {
        // Builds one sphere on the calling thread and attaches it at once, with its radius taken
        // from getModelSize(). Without a texture name, the colour is red with its alpha set to the
        // radius.
        float ballR = JME3DLockCore.sharedCore().getModelSize();
        Sphere sphere = new Sphere(32, 32, ballR, true, false);
        sphere.setTextureMode(Sphere.TextureMode.Projected);


        String modelTextureImageName = JME3DLockCore.sharedCore().getModelTextureImageName();
        Material ball_mat;
        if (modelTextureImageName == null || modelTextureImageName.length() <= 0) {
            ball_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");// 设置自体明亮的材质
            ball_mat.setColor("Color", new ColorRGBA(1f, 0f, 0f, ballR));
        } else {
            ball_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
            ball_mat.setTexture("ColorMap", jmeAssetManager.loadTexture(modelTextureImageName));
        }


        Geometry ball_geo = new Geometry("cannon ball", sphere);

        ball_geo.setMaterial(ball_mat);
        ball_geo.center();
        ball_geo.move(0f, 3f, 0f);


        //----------使球变成一个“实物"----
        RigidBodyControl ball_phy = new RigidBodyControl(1f); // physical sphere,mass must be non-zero, will automatically become dynamic
        //"--给这个球添加了一个碰撞形状(CollisionShape)-
        ball_geo.addControl(ball_phy);
        ball_phy.setCollisionShape(new SphereCollisionShape(ballR));
        ball_phy.setRestitution(JME3DLockCore.sharedCore().getRestitution());
        rigidBodyControls.add(ball_phy);

        rootNode.attachChild(ball_geo);
        // 将球以"实物"的方式放置在物理环境中
        bulletAppState.getPhysicsSpace().add(ball_phy);

        // Counts this body and fires onJMEGameFinish when the count reaches getModelCount().
        loadModelCount++;
        System.out.println("模型加载【" + loadModelCount + "/" + JME3DLockCore.sharedCore().getModelCount() + "】");
        if (loadModelCount == JME3DLockCore.sharedCore().getModelCount()) {
            System.out.println("所有模型加载完成");
            if (this.gameListener != null) {
                this.gameListener.onJMEGameFinish();
            }
        }
    }


    /**
     * 圆球---在子线程中创建
     */
    private void loadCircularByThread(final int index) {
        new Thread() {
            @Override
            public void run() {
                // Runs on a worker thread: the mesh, material and control are built here, and only
                // attaching is deferred to the render thread.
                float ballR = JME3DLockCore.sharedCore().getModelSize();
                Sphere sphere = new Sphere(32, 32, ballR, true, false);
                sphere.setTextureMode(Sphere.TextureMode.Projected);

                Material ball_mat;
                int imageCount = JME3DLockCore.sharedCore().getModelTextureImageCount();
                if (imageCount > 0) {
                    ball_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");// 设置自体明亮的材质
                    Texture modelTexture;
                    if (imageCount > 1) {
                        // 多张纹理时按序号轮流使用 name_序号.jpg
                        int position = index % imageCount;
                        // Texture names cycle by index: base name "ball.jpg" with 3 images and
                        // index 4 gives "ball_1.jpg".
                        String modelTextureImageName = JME3DLockCore.sharedCore().getModelTextureImageName().replace(".jpg", "") + "_" + position + ".jpg";
                        modelTexture = jmeAssetManager.loadTexture(modelTextureImageName);
                    } else {
                        String modelTextureImageName = JME3DLockCore.sharedCore().getModelTextureImageName();
                        modelTexture = jmeAssetManager.loadTexture(modelTextureImageName);
                    }
                    ball_mat.setTexture("ColorMap", modelTexture);
                } else {
                    ball_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
                    ball_mat.setColor("Color", new ColorRGBA(1f, 0f, 0f, ballR));
                }


                final Geometry ball_geo = new Geometry("cannon ball", sphere);

                ball_geo.setMaterial(ball_mat);
                ball_geo.center();
                // center() first moves the bounds to the origin, then spawns spread along x: index
                // 0 at x = 2 and index 5 at x = 1.5, all at y = 3 and z = 3.
                ball_geo.move(2 - index * 0.1f, 3f, 3f);


                //----------使球变成一个“实物"----
                final RigidBodyControl ball_phy = new RigidBodyControl(JME3DLockCore.sharedCore().getWeight()); // physical sphere,mass must be non-zero, will automatically become dynamic
                //"--给这个球添加了一个碰撞形状(CollisionShape)-
                ball_geo.addControl(ball_phy);
                ball_phy.setCollisionShape(new SphereCollisionShape(ballR));

                ball_phy.setFriction(0.2f);
                ball_phy.setRestitution(JME3DLockCore.sharedCore().getRestitution());
                ball_phy.setGravity(new Vector3f(0, -9.81f, 0));
                // Added to the list before the enqueued attach runs, so onSensorChanged can
                // already set its velocity while the body is outside the physics space.
                rigidBodyControls.add(ball_phy);

                enqueue(new Runnable() {
                    public void run() {
                        rootNode.attachChild(ball_geo);
                        // 将球以"实物"的方式放置在物理环境中
                        bulletAppState.getPhysicsSpace().add(ball_phy);
                        // Runs on the render thread, so increments from all loaders happen one at
                        // a time.
                        loadModelCount++;
                        System.out.println("模型加载【" + loadModelCount + "/" + JME3DLockCore.sharedCore().getModelCount() + "】");
                        if (loadModelCount == JME3DLockCore.sharedCore().getModelCount()) {
                            System.out.println("所有模型加载完成");
                            if (JMELockGame.this.gameListener != null) {
                                JMELockGame.this.gameListener.onJMEGameFinish();
                            }
                        }
                    }
                });
            }
        }.start();

    }

    /**
     * 在子线程中加载模型
     */
    private void loadModel(final String modelName, final int index, final float scale) {
        new Thread() {
            @Override
            public void run() {
                Log.d("JMEGAME", "子线程开始加载模型");
                try {
                    // Staggers loads by index: model 3 waits 300 ms before it loads.
                    Thread.sleep(index * 100);
                    final Spatial model = jmeAssetManager.loadModel(modelName);
                    model.center();
                    // center() then move places every model at (0, 2.5, 2.5), below the ceiling at
                    // 4.9.
                    model.move(0f, 2.5f, 2.5f);

                    String modelTextureImageName = JME3DLockCore.sharedCore().getModelTextureImageName();
                    // A non-empty texture name replaces the model's own materials with a single
                    // unshaded texture.
                    if (modelTextureImageName != null && modelTextureImageName.length() > 0) {
                        Material ball_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");// 设置自体明亮的材质
                        ball_mat.setTexture("ColorMap", jmeAssetManager.loadTexture(modelTextureImageName));
                        model.setMaterial(ball_mat);
                    }

                    final RigidBodyControl ball_phy = new RigidBodyControl(JME3DLockCore.sharedCore().getWeight()); // mass must be non-zero, will automatically become dynamic
                    // No collision shape is set, so binding the spatial lets the control derive
                    // one from the model.
                    ball_phy.setSpatial(model);
                    ball_phy.setRestitution(JME3DLockCore.sharedCore().getRestitution());//弹性
                    ball_phy.setLinearDamping(0.5f); //加入空气阻力
                    model.addControl(ball_phy);
                    rigidBodyControls.add(ball_phy);

                    // The physics space and the scene are only changed on the render thread.
                    enqueue(new Runnable() {
                        public void run() {
                            rootNode.attachChild(model);
                            bulletAppState.getPhysicsSpace().add(ball_phy);

                            loadModelCount++;
                            System.out.println("模型加载【" + loadModelCount + "/" + JME3DLockCore.sharedCore().getModelCount() + "】");
                            if (loadModelCount == JME3DLockCore.sharedCore().getModelCount()) {
                                System.out.println("所有模型加载完成");
                                if (JMELockGame.this.gameListener != null) {
                                    JMELockGame.this.gameListener.onJMEGameFinish();
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    // A failed load is only printed and the model is never counted, so
                    // onJMEGameFinish does not fire for that run.
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void makeWall() {
        // Places 20 bricks at the same point (0, 10, 0); each joins rigidBodyControls, so sensor
        // input moves them too.
        for (int i = 0; i < 20; i++) {
            Vector3f v = new Vector3f(0, 10, 0);
            makeBrick(v);
        }
    }

    /**
     * Creates one physical brick at the given location.
     */
    private void makeBrick(Vector3f loc) {
        /** Create a brick geometry and attach to scene graph. */
        Box brick_mesh = new Box(brickLength, brickHeight, brickWidth);
        // Scales the v texture coordinates by 0.5, so only half the image height spans each face.
        brick_mesh.scaleTextureCoordinates(new Vector2f(1f, .5f));

        Material brick_mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        // Loaded through the inherited assetManager, not jmeAssetManager.
        brick_mat.setTexture("ColorMap", assetManager.loadTexture("caizhi02.jpeg"));

        Geometry brick_geo = new Geometry("brick", brick_mesh);
        brick_geo.setMaterial(brick_mat);
        brick_geo.setLocalTranslation(loc);

        // Mass 2 makes the brick dynamic, and restitution 0.1 keeps its bounces low.
        RigidBodyControl brick_phy = new RigidBodyControl(2f);
        brick_geo.addControl(brick_phy);
        brick_phy.setCollisionShape(new BoxCollisionShape(new Vector3f(brickLength, brickHeight, brickWidth)));
        brick_phy.setRestitution(0.1f);
        rootNode.attachChild(brick_geo);
        bulletAppState.getPhysicsSpace().add(brick_phy);
        rigidBodyControls.add(brick_phy);


    }

    /**
     * 根据传感器数据设置所有模型的线速度
     */
    public void onSensorChanged(float x, float y, float z) {
        // Replaces, rather than adds to, each body's velocity: sensor x drives world x and sensor
        // y drives world -z. The y velocity is set to 0 on each call, so x=1.5, y=2 gives (1.5, 0,
        // -2).
        if (rigidBodyControls != null && rigidBodyControls.size() > 0) {
            for (int i = 0; i < rigidBodyControls.size(); i++) {
                RigidBodyControl control = rigidBodyControls.get(i);
                if (control instanceof RigidBodyControl) {
                    control.setLinearVelocity(new Vector3f(x, 0f, -y));
                }
            }
        }
    }


    private void initKeys() {

    }

    /**
     * 箭头
     *
     * @param location
     * @param color
     */
    private void createArrow(Vector3f location, ColorRGBA color) {
        Material mat_arrow = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        mat_arrow.setColor("Color", color);

        // Arrow draws from the local origin to the given vector, so location is the arrow's
        // extent, not its position.
        Geometry origin_geo = new Geometry("arrow", new Arrow(location));
        origin_geo.setMaterial(mat_arrow);

        rootNode.attachChild(origin_geo);
    }

    @Override
    public void destroy() {
        // Cleans up all attached app states, including the physics state, then the audio renderer
        // when present, and resets the timer.
        this.stateManager.cleanup();
        if (audioRenderer != null) audioRenderer.cleanup();
        timer.reset();

    }

}
