package com.bratevo.app.yuanqi.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.util.WallpaperUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The two live wallpapers: the chooser names them, the system can run them, and each engine draws
 * what the detail screens stored on a surface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServicesTest {

    private static final int W = 300, H = 500;

    @Test
    public void chooserNamesEachServiceAndOnceChosenItReportsRunning() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        String roll = activity.getPackageName() + ".ui.service.NewRollIconWallpaperService";
        String finger = activity.getPackageName() + ".ui.service.FinerPaperService";

        for (int mode : new int[]{4, 3}) {
            WallpaperUtils.getInstance().changePaper(activity, mode, "unused");
            ComponentName component = shadowOf(activity).getNextStartedActivityForResult().intent
                    .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            assertEquals(mode == 4 ? roll : finger, component.getClassName());
            ServiceInfo info = activity.getPackageManager().getServiceInfo(component, PackageManager.GET_META_DATA);
            assertEquals(Manifest.permission.BIND_WALLPAPER, info.permission);

            // the user picks it in the chooser: the wallpaper XML is read and it runs
            WallpaperManager.getInstance(activity).setWallpaperComponent(component);
            assertEquals(mode == 4, WallpaperUtils.isFingerMagicRunning(activity, roll));
            assertEquals(mode == 3, WallpaperUtils.isFingerMagicRunning(activity, finger));
        }
    }

    @Test
    public void rollEngineDrawsTheStoredChoiceRollsTheIconsWithTiltAndShowsTheSpecialOnTouch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.clock", new ColorDrawable(Color.GREEN));
        SPHelper sp = SPHelper.getInstance();
        sp.put("ICON_ROLL_BG_SURE", png(app, "bg", 100, 160, Color.RED, Color.RED));
        sp.put("ICON_ROLL_IMG_SURE", new Gson().toJson(Arrays.asList(png(app, "icon", 60, 60, Color.BLUE, Color.BLUE), "app_com.example.clock")));
        sp.put("ICON_ROLL_PAOPAO_SURE", png(app, "pendant", 60, 60, Color.MAGENTA, Color.TRANSPARENT));
        sp.put("ICON_ROLL_CONFIG_SURE", new Gson().toJson(effect()));
        sp.put("switch_roll_icon", 1);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);

        BitmapHolder holder = start(Robolectric.setupService(NewRollIconWallpaperService.class));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Color.RED, holder.bitmap.getPixel(2, 2));
        assertTrue(count(holder.bitmap, Color.BLUE, 0, W) > 0);
        assertTrue(count(holder.bitmap, Color.GREEN, 0, W) > 0);
        assertTrue(count(holder.bitmap, Color.MAGENTA, 0, W) > 0);
        // fallen to the floor and spread across it
        int onFloor = icons(holder.bitmap, 0, W, H - 180, H);
        assertTrue(onFloor > 0);
        assertEquals(onFloor, icons(holder.bitmap, 0, W, 0, H));
        assertTrue(icons(holder.bitmap, 0, W / 3, 0, H) > 0);

        // tilted to the right, they roll to the right wall
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-9.8f, 1f, 0f}).build());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, icons(holder.bitmap, 0, W / 6, 0, H));
        assertTrue(icons(holder.bitmap, W * 5 / 6, W, 0, H - 120) > 0);

        // a touch in the empty top-left shows the special's particles, made of the icon image
        assertEquals(Color.RED, holder.bitmap.getPixel(40, 40));
        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertEquals(Color.BLUE, holder.bitmap.getPixel(40, 40));

        // with the switch off only the background is drawn
        sp.put("switch_roll_icon", 0);
        BitmapHolder off = start(Robolectric.setupService(NewRollIconWallpaperService.class));
        assertEquals(0, icons(off.bitmap, 0, W, 0, H));
        assertEquals(Color.RED, off.bitmap.getPixel(W / 2, H - 2));
    }

    @Test
    public void fingerEngineDrawsTheStoredBackgroundAndParticlesWhereATouchLands() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SPHelper sp = SPHelper.getInstance();
        sp.put("ICON_VIEW_BG_SURE", png(app, "bg", 100, 160, Color.RED, Color.RED));
        sp.put("ICON_FINGER_IMG_SURE", new Gson().toJson(Arrays.asList(png(app, "star", 30, 30, Color.YELLOW, Color.YELLOW))));
        sp.put("ICON_FINGER_CONFIG_SURE", new Gson().toJson(effect()));

        BitmapHolder holder = start(Robolectric.setupService(FinerPaperService.class));
        assertEquals(Color.RED, holder.bitmap.getPixel(120, 260));
        assertEquals(0, count(holder.bitmap, Color.YELLOW, 0, W));

        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 260, 0));
        assertEquals(Color.YELLOW, holder.bitmap.getPixel(120, 260));
        // the particles fly out from there over the next frames
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(count(holder.bitmap, Color.YELLOW, 0, 100) + count(holder.bitmap, Color.YELLOW, 140, W) > 0);

        // let go: they fade and the background is whole again
        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 260, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, count(holder.bitmap, Color.YELLOW, 0, W));
    }

    /** Creates the engine and gives it a visible surface the size of the screen. */
    private static BitmapHolder start(WallpaperService service) {
        BitmapHolder holder = new BitmapHolder();
        holder.engine = service.onCreateEngine();
        holder.engine.onCreate(holder);
        holder.engine.onSurfaceCreated(holder);
        holder.engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        holder.engine.onVisibilityChanged(true);
        assertTrue(holder.posted > 0);
        return holder;
    }

    /** An effect as the server sends it: particles that stay near where they start. */
    private static Tp3dModelResource effect() {
        Tp3dModelResource effect = new Tp3dModelResource();
        effect.setMaxParticles(20);
        effect.setTimeToLive(600);
        effect.setMinScale(1f);
        effect.setMaxScale(1f);
        effect.setSpeedMin(0.2f);
        effect.setSpeedMax(0.3f);
        effect.setMilisecondsBeforeEnd(100);
        effect.setMaxAngle(360);
        effect.setEmittingTime(150);
        return effect;
    }

    /** A PNG of one colour with an inner part (all but a 6 px border) of another. */
    private static String png(Context context, String name, int w, int h, int border, int inside) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(border);
        for (int x = 6; x < w - 6; x++) {
            for (int y = 6; y < h - 6; y++) {
                bitmap.setPixel(x, y, inside);
            }
        }
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Pixels of that colour between the columns fromX and toX. */
    private static int count(Bitmap bitmap, int color, int fromX, int toX) {
        return count(bitmap, color, fromX, toX, 0, bitmap.getHeight());
    }

    private static int count(Bitmap bitmap, int color, int fromX, int toX, int fromY, int toY) {
        int[] pixels = new int[(toX - fromX) * (toY - fromY)];
        bitmap.getPixels(pixels, 0, toX - fromX, fromX, fromY, toX - fromX, toY - fromY);
        int n = 0;
        for (int pixel : pixels) {
            if (pixel == color) {
                n++;
            }
        }
        return n;
    }

    /** Pixels of the two icons (the file's and the app's) in that area. */
    private static int icons(Bitmap bitmap, int fromX, int toX, int fromY, int toY) {
        return count(bitmap, Color.BLUE, fromX, toX, fromY, toY) + count(bitmap, Color.GREEN, fromX, toX, fromY, toY);
    }

    /** A surface over a bitmap: what the engine posts stays in the bitmap. */
    private static class BitmapHolder implements SurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine;
        int posted;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted++;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, W, H);
        }

        @Override
        public Surface getSurface() {
            return null;
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
