/*
 * Builds a jMonkeyEngine physics scene viewed from straight above: a textured background picture
 * lying flat, invisible static floor, walls and ceiling, and then one dynamic body per configured
 * model, either a sphere or a loaded model file. Scene setup runs on the render thread inside
 * simpleInitApp, while each ball or model and each wall is built on its own new thread and handed
 * back with enqueue, so the scene graph and physics space are changed only on the render thread.
 * Bodies are collected in rigidBodyControls, which onSensorChanged drives from device tilt values.
 * loadModelCount counts finished loads, and the listener's finish callback fires when it reaches
 * JME3DCore's model count.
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
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;
import com.jme3.scene.debug.Arrow;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Quad;
import com.jme3.scene.shape.Sphere;
import com.jme3.system.JmeSystem;
import com.jme3.system.android.JmeAndroidSystem;
import com.jme3.texture.Texture;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMEGame extends SimpleApplication {


    /**
     * Attached in simpleInitApp before initScene, because makeFloor and the loaders add bodies to
     * its physics space.
     */
    private BulletAppState bulletAppState;
    /**
     * Filled from the loader threads and read by the sensor callback, hence copy-on-write.
     */
    private List<RigidBodyControl> rigidBodyControls = new CopyOnWriteArrayList<RigidBodyControl>();

    /**
     * 模型加载数量计数
     */
    private  int loadModelCount = 0;

    /**
     * May stay null; every call site checks it. onJMEGameStart runs at the start of simpleInitApp,
     * onJMEGameFinish on the render thread once the last load is attached.
     */
    private JMEGameListener gameListener;

    public void setGameListener(JMEGameListener gameListener) {
        this.gameListener = gameListener;
    }

    @Override
    public void simpleInitApp() {
        if (gameListener != null){
            gameListener.onJMEGameStart();
        }

        setDisplayFps(false);
        setDisplayStatView(false);
        // Must run before initScene, since loadPicture and the loaders read jmeAssetManager.
        initJMEAssetManager();
        flyCam.setEnabled(false);
        // Camera sits 20 units up the y axis looking down at the origin, so the floor (the xz
        // plane) faces the viewer.
        cam.setLocation(new Vector3f(0, 20, 0));
        cam.lookAt(new Vector3f(0, 0, 0), Vector3f.UNIT_Y);
        bulletAppState = new BulletAppState();
        stateManager.attach(bulletAppState);
        initKeys();
        initLight();
        initScene();

    }



    private List<Thread> threads = new ArrayList<Thread>();

    /**
     * 初始化模型仓库
     */
    private AssetManager jmeAssetManager;
    /**
     * Resolves the asset config URL in three steps: the "AssetConfigURL" setting parsed as a URL,
     * else that string looked up as a classpath resource, else the platform default when no
     * setting exists. If the setting names neither, it returns and jmeAssetManager stays null. An
     * existing manager is kept on later calls.
     */
    private void initJMEAssetManager(){
        URL url = null;
        if (settings != null) {
            String cfgUrl = settings.getString("AssetConfigURL");
            if (cfgUrl != null) {
                try {
                    url = new URL(cfgUrl);
                } catch (MalformedURLException ex) {
                }
                if (url == null) {
                    url = LegacyApplication.class.getClassLoader().getResource(cfgUrl);
                    if (url == null) {
                        return;
                    }
                }
            }
        }

        if (url == null) {
            url = JmeSystem.getPlatformAssetConfigURL();
        }

        if (jmeAssetManager == null){
            jmeAssetManager = new JMEDesktopAssetManager(url);
        }

    }

    /**
     * 添加灯光
     */
    private void initLight() {
        // Every material built in this class uses Unshaded.j3md, which ignores lights, so these
        // only affect materials that come with loaded models.
        AmbientLight ambientLight = new AmbientLight();
        ambientLight.setColor(new ColorRGBA(0.3f, 0.3f, 0.3f, 1.0f));
        DirectionalLight sun = new DirectionalLight();
        sun.setDirection(new Vector3f(-1, -2, -3).normalizeLocal());
        rootNode.addLight(ambientLight);
        rootNode.addLight(sun);
    }


    /**
     * 世界坐标（x,y,z）显示
     */
    private void loadArrow() {
        //load x Axis (Green)
        createArrow(new Vector3f(15, 0, 0), ColorRGBA.Green);

        //load y Axis (Red)
        createArrow(new Vector3f(0, 15, 0), ColorRGBA.Red);

        //load z Axis (Blue)
        createArrow(new Vector3f(0, 0, 15), ColorRGBA.Blue);
    }

    /**
     * 初始化场景
     */
    private void initScene() {

        /**
         * 先加载背景图像
         */
        loadPicture();
        /**
         * 再初始化房间
         */
        makeFloor();
        // Reset before starting loaders so a repeated init counts and steers only the new bodies.
        loadModelCount = 0;
        rigidBodyControls.clear();
        // One loader per model; type 2 makes spheres, any other type loads the model file named by
        // JME3DCore.
        for (int i = 0; i < JME3DCore.sharedCore().getModelCount(); i++) {
            if (JME3DCore.sharedCore().getModelType() == 2) {
                loadCircularByThread(i);
            } else {
                loadModel(JME3DCore.sharedCore().getModelName(),i,0.01f);
            }
        }
        // Printed once the loader threads have been started; they may still be running, and
        // completion is signalled by onJMEGameFinish.
        System.out.println("模型加载结束。。。。");
    }

    private void loadPicture(){
        float w = context.getSettings().getWidth();
        float h = context.getSettings().getHeight();
        // Quad height follows the screen aspect: a 1920x1080 screen gives pH = 10 * 1080 / 1920 =
        // 5.625 for a width of 10.
        float pH = 10f * h/w;
        Quad quad = new Quad(10,pH);
        Geometry geom = new Geometry("Picture", quad);
        float degree = 90 * FastMath.DEG_TO_RAD;
        // The rotations lay the quad flat in the xz plane facing the overhead camera; the move
        // shifts it by half its width and half its height, because a Quad has its corner, not its
        // centre, at its local origin.
        geom.rotate(-degree, 180 * FastMath.DEG_TO_RAD,0);
        geom.move(5,0,-pH/2f);

        // Texture comes from the custom asset manager, the material definition from the engine's
        // own assetManager.
        Texture texture = jmeAssetManager.loadTexture(JME3DCore.sharedCore().getBackgroundImageName());
        Material mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        mat.setTexture("ColorMap", texture);
        geom.setMaterial(mat);

        rootNode.attachChild(geom);
    }



    /**
     * 限定跑动空间
     */
    private void makeFloor(){
        float w = context.getSettings().getWidth();
        float h = context.getSettings().getHeight();
        float a,b;//矩形宽高
        // The longer screen side maps to 10 units. Landscape 1920x1080 gives b = 10 and a = 5.625;
        // portrait 1080x1920 gives a = 10 and b = 5.625. b is the x half-extent, a the z
        // half-extent.
        if (w > h){//横屏,宽度为标准,高度等比缩放
            b = 10f;//参考边长固定为10
            a = 10f * (h/w);
        }else{//竖屏,高度为标准
            a = 10f;//参考边长固定为10
            b = 10f * (w/h);
        }

        // The 1.5 inset used on x is scaled by a/b for z. For 1920x1080, rate = 0.15 and delta =
        // 0.84375, so z walls stand at ±4.78125 and x walls at ±8.5.
        float rate = 1.5f/b;
        float delta = rate * a;

        Box box = new Box(b,0.1f,a);
        Material rectMat = new Material(assetManager,
                "Common/MatDefs/Misc/Unshaded.j3md");
        // Zero alpha plus alpha blending in the transparent bucket makes the box invisible; only
        // its collision body matters.
        rectMat.setColor("Color", new ColorRGBA(1.0f,1.0f,1.0f,0.0f));
        Geometry rectGeometry = new Geometry("floor", box);
        rectGeometry.setMaterial(rectMat);
        rectGeometry.setLocalTranslation(0, -0.1f, 0);

        rectMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
        rectGeometry.setQueueBucket(RenderQueue.Bucket.Transparent);
        // Mass 0 makes the body static.
        RigidBodyControl rigidBodyControl = new RigidBodyControl(0);
        // The collision box (half-extents 10, 0.1, 10) is independent of the visible box size.
        rigidBodyControl.setCollisionShape(new BoxCollisionShape(new Vector3f(10,0.1f,10)));
        rectGeometry.addControl(rigidBodyControl);
        rootNode.attachChild(rectGeometry);
        bulletAppState.getPhysicsSpace().add(rigidBodyControl);


        // Arguments are x, y and z half-extents, then the x and z position. These two walls are
        // thin in z and stand at ±(a - delta); the next two are thin in x at ±(b - 1.5).
        loadAroundFloor(10,10,0.1f,0,a-delta);
        loadAroundFloor(10,10,0.1f,0,-(a-delta));
        loadAroundFloor(0.1f,10,10,b-1.5f,0);
        loadAroundFloor(0.1f,10,10,-(b-1.5f),0);

        // Ceiling at height 5 - 0.1 = 4.9, covering the same b by a area as the visible floor.
        loadTopFloor(b,5f,a);

    }

    /**
     * zLength is the height the slab is raised; yLength is its z half-extent.
     */
    private void loadTopFloor(float xLength,float zLength,float yLength){
        Box box = new Box(xLength,0.1f,yLength);
        Material rectMat = new Material(assetManager,
                "Common/MatDefs/Misc/Unshaded.j3md");
        rectMat.setColor("Color", new ColorRGBA(1.0f,1.0f,1.0f,0.0f));
        Geometry rectGeometry = new Geometry("floor", box);
        rectGeometry.setMaterial(rectMat);
        rectGeometry.setLocalTranslation(0, -0.1f, 0);

        rectMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
        rectGeometry.setQueueBucket(RenderQueue.Bucket.Transparent);
        // Added to the -0.1 translation above, so the slab ends at y = zLength - 0.1.
        rectGeometry.move(0,zLength,0);
        RigidBodyControl rigidBodyControl = new RigidBodyControl(0);
        rigidBodyControl.setCollisionShape(new BoxCollisionShape(new Vector3f(xLength,0.1f,yLength)));
        rectGeometry.addControl(rigidBodyControl);
        rootNode.attachChild(rectGeometry);
        bulletAppState.getPhysicsSpace().add(rigidBodyControl);
    }


    /**
     * Builds the wall on a new thread and attaches it later through enqueue; no order with the
     * ball and model loaders is enforced.
     */
    private void loadAroundFloor(float xLength, float zLength, float yLength,float x,float y){


        new Thread(){
            @Override
            public void run() {
                Material rectMat = new Material(assetManager,
                        "Common/MatDefs/Misc/Unshaded.j3md");
                rectMat.setColor("Color", new ColorRGBA(1.0f,1.0f,1.0f,0.0f));
                Box box = new Box(xLength,zLength,yLength);
                Geometry rectGeometry = new Geometry("floor", box);
                rectGeometry.setMaterial(rectMat);
                rectGeometry.move(x,0,y);

                rectMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
                rectGeometry.setQueueBucket(RenderQueue.Bucket.Transparent);
                RigidBodyControl rigidBodyControl = new RigidBodyControl(0);
                rigidBodyControl.setCollisionShape(new BoxCollisionShape(new Vector3f(xLength,zLength,yLength)));
                rectGeometry.addControl(rigidBodyControl);
                enqueue(new Runnable() {
                    @Override
                    public void run() {
                        // Skips attaching when the Android view is gone.
                        if (JmeAndroidSystem.getView() != null){
                            rootNode.attachChild(rectGeometry);
                            bulletAppState.getPhysicsSpace().add(rigidBodyControl);
                        }
                    }
                });
            }
        }.start();

    }


    /**
     * Builds one sphere directly on the calling thread and updates the counter there, unlike
     * loadCircularByThread.
     */
    private void loadCircular(){
        float size  = JME3DCore.sharedCore().getModelSize();
        Sphere sp = new Sphere(32, 32, size, true, false);
        sp.setTextureMode(Sphere.TextureMode.Projected);
        String textureName = JME3DCore.sharedCore().getModelTextureImageName();
        Material mat;
        if (textureName != null && textureName.length() > 0) {
            mat = new Material(assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
            Texture texture = jmeAssetManager.loadTexture(textureName);
            mat.setTexture("ColorMap", texture);
        } else {
            mat = new Material(assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
            mat.setColor("Color", new ColorRGBA(1,0,0,size));
        }


        Geometry cannon_ball = new Geometry("cannon ball", sp);

        cannon_ball.setMaterial(mat);
        cannon_ball.center();
        cannon_ball.move(0,3,0);
        // Fixed mass 1 here; the threaded loader reads the mass from JME3DCore.
        RigidBodyControl rigidBodyControl = new RigidBodyControl(1);
        cannon_ball.addControl(rigidBodyControl);
        SphereCollisionShape ballCS = new SphereCollisionShape(size);
        rigidBodyControl.setCollisionShape(ballCS);
        rigidBodyControl.setRestitution(JME3DCore.sharedCore().getRestitution());
        rigidBodyControls.add(rigidBodyControl);

        rootNode.attachChild(cannon_ball);
        bulletAppState.getPhysicsSpace().add(rigidBodyControl);
        loadModelCount++;
        System.out.println("模型加载【"+loadModelCount+"/"+JME3DCore.sharedCore().getModelCount()+"】");
        if (loadModelCount  == JME3DCore.sharedCore().getModelCount()) {
            System.out.println("所有模型加载完成");
            if (gameListener != null){
                gameListener.onJMEGameFinish();
            }
        }

    }


    /**
     * 使用子线程去加载模型
     */
    private void loadCircularByThread(final int i){

        // Builds the sphere off the render thread; only attaching and counting are enqueued to the
        // render thread.
        new Thread(){
            @Override
            public void run() {
                // The manager is null if the asset config URL could not be resolved, or after
                // destroy. In that case no ball is added and the count never reaches the total.
                // It is read once, as destroy may clear the field while this thread runs.
                final AssetManager jmeAssetManager = JMEGame.this.jmeAssetManager;
                if(jmeAssetManager == null){
                    return;
                }

                float size  = JME3DCore.sharedCore().getModelSize();
                Sphere sp = new Sphere(32, 32, size, true, false);
                sp.setTextureMode(Sphere.TextureMode.Projected);

                // With several textures, index i picks one in turn: base "ball.jpg", 3 textures
                // and i = 4 give n = 1 and "ball_1.jpg". Only a ".jpg" part of the base name is
                // removed.
                int length = JME3DCore.sharedCore().getModelTextureImageCount();
                Material mat;

                mat = new Material(assetManager,"Common/MatDefs/Misc/Unshaded.j3md");

                 if (length > 0) {
                    Texture texture ;
                    if (length > 1){
                        // 按序号轮流选用贴图
                        int n = i % length;
                        final String currentTextureName = JME3DCore.sharedCore().getModelTextureImageName().replace(".jpg",
                                "")+"_"+n+".jpg";
                        texture = jmeAssetManager.loadTexture(currentTextureName);
                    }else {
                        final String textureName = JME3DCore.sharedCore().getModelTextureImageName();
                        texture = jmeAssetManager.loadTexture(textureName);
                    }
                     mat.setTexture("ColorMap", texture);
                } else {
                    mat.setColor("Color", new ColorRGBA(1,0,0,size));
                }


                final Geometry cannon_ball = new Geometry("cannon ball", sp);

                cannon_ball.setMaterial(mat);
                cannon_ball.center();
                // Balls start 0.1 apart along x: i = 0 at x = 2, i = 10 at x = 1, all at height 3
                // under the ceiling at 4.9.
                cannon_ball.move(2 - i * 0.1f,3,3);
                final RigidBodyControl rigidBodyControl = new RigidBodyControl(JME3DCore.sharedCore().getWeight());
                cannon_ball.addControl(rigidBodyControl);

                SphereCollisionShape ballCS = new SphereCollisionShape(size);
                rigidBodyControl.setCollisionShape(ballCS);
                rigidBodyControl.setFriction(0.2f);
                rigidBodyControl.setRestitution(JME3DCore.sharedCore().getRestitution());
                // Gravity is set on each body explicitly.
                rigidBodyControl.setGravity(new Vector3f(0,-9.81f,0));
                // Added on the loader thread, so sensor input can reach this body before the
                // enqueued task puts it in the physics space.
                rigidBodyControls.add(rigidBodyControl);

                enqueue(new Runnable() {
                    @Override
                    public void run() {
                        rootNode.attachChild(cannon_ball);
                        bulletAppState.getPhysicsSpace().add(rigidBodyControl);
                        // Runs only on the render thread, so the increments from enqueued tasks do
                        // not interleave. The finish callback fires only on the exact match, so a
                        // load that returns early keeps it from ever firing.
                        loadModelCount++;
                        System.out.println("模型加载【"+loadModelCount+"/"+JME3DCore.sharedCore().getModelCount()+"】");
                        if (loadModelCount  == JME3DCore.sharedCore().getModelCount()) {
                            System.out.println("所有模型加载完成");
                            if (gameListener != null){
                                gameListener.onJMEGameFinish();
                            }
                        }
                    }
                });
            }
        }.start();



    }

    /**
     * scaleRate is not read by the body. Each load starts after a delay of i * 100 ms, so model 3
     * waits 300 ms.
     */
    private void loadModel(final String modelName, final int i, final float scaleRate) {
        new Thread() {
            @Override
            public void run() {
                Log.d("JMEGAME","子线程开始加载模型");
                try {
                    Thread.sleep(i * 100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final AssetManager jmeAssetManager = JMEGame.this.jmeAssetManager;
                if(jmeAssetManager == null){
                    return;
                }
                Spatial model = null;
                // Any load error is dropped and leaves model null, which logs and returns below
                // without counting.
                try {
                    model = jmeAssetManager.loadModel(modelName);
                }catch (Exception e){

                }
                if (model == null) {
                    Log.e("JME3D","加载模型失败");
                    return;
                }
                model.center();
                model.move(0, 2.5f, 2.5f);

                String textureName = JME3DCore.sharedCore().getModelTextureImageName();
                // A configured texture replaces the materials throughout the model with one
                // unshaded textured material.
                if (jmeAssetManager != null && textureName != null && textureName.length() > 0) {
                    Material mat = new Material(assetManager,
                            "Common/MatDefs/Misc/Unshaded.j3md");
                    Texture texture = jmeAssetManager.loadTexture(textureName);
                    mat.setTexture("ColorMap", texture);

                    model.setMaterial(mat);
                }

                try {
                    // No collision shape is set, so the control generates one from the model when
                    // it is given the spatial.
                    final RigidBodyControl rigidBodyControl = new RigidBodyControl(JME3DCore.sharedCore().getWeight());
                    rigidBodyControl.setSpatial(model);
                    rigidBodyControl.setRestitution(JME3DCore.sharedCore().getRestitution());
                    // Damping 0.5 makes the model lose speed over time rather than keep the
                    // velocity the sensor sets.
                    rigidBodyControl.setLinearDamping(0.5f);
                    model.addControl(rigidBodyControl);
                    final Spatial finalModel = model;
                    enqueue(new Runnable() {
                        @Override
                        public void run() {
                            // Here the body joins the list on the render thread, together with
                            // being added to physics.
                            rigidBodyControls.add(rigidBodyControl);
                            bulletAppState.getPhysicsSpace().add(rigidBodyControl);
                            rootNode.attachChild(finalModel);
                            loadModelCount++;
                            System.out.println("模型加载【"+loadModelCount+"/"+JME3DCore.sharedCore().getModelCount()+"】");
                            if (loadModelCount  == JME3DCore.sharedCore().getModelCount()) {
                                System.out.println("所有模型加载完成");
                                if (gameListener != null){
                                    gameListener.onJMEGameFinish();
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        }.start();

    }



    /**
     * Callbacks to the owner: start when init begins, finish after the last body is attached.
     */
    public interface JMEGameListener {
        void onJMEGameFinish();
        void onJMEGameStart();
    }



    /**
     * Replaces, not adds to, each body's velocity: x maps to x, y to -z, vertical speed is set to
     * 0 and z is ignored. Input (2, 3, 9.8) sets (2, 0, -3). The copy-on-write list lets this run
     * from another thread while loaders add; the size check guards against the list shrinking
     * between the loop test and get, and any exception is dropped.
     */
    public void onSensorChanged(
            float x, float y, float z) {

        try {
            if (rigidBodyControls != null && rigidBodyControls.size() > 0) {
                for (int i = 0; i < rigidBodyControls.size(); i++) {
                    if (rigidBodyControls.size() > i) {
                        RigidBodyControl rigidBodyControl = rigidBodyControls.get(i);
                        if (rigidBodyControl instanceof RigidBodyControl) {
                            rigidBodyControl.setLinearVelocity(new Vector3f(x, 0, -y));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }



    /**
     * Clearing jmeAssetManager makes loader threads that have not yet read it return without
     * adding anything.
     */
    @Override
    public void destroy() {
        jmeAssetManager = null;
        stateManager.cleanup();
        if (audioRenderer != null){
            audioRenderer.cleanup();
        }
        timer.reset();
    }

    private void initKeys(){

    }


    /**
     * Draws an unlit arrow from the origin to loc.
     */
    private void createArrow(Vector3f loc, ColorRGBA color) {
        Material mat = new Material(assetManager,
                "Common/MatDefs/Misc/Unshaded.j3md");
        mat.setColor("Color", color);
        Arrow arrow = new Arrow(loc);
        Geometry geometry = new Geometry("arrow", arrow);
        geometry.setMaterial(mat);
        rootNode.attachChild(geometry);
    }
}
