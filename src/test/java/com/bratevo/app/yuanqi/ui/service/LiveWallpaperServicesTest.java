/*
 * Tests the two live wallpaper services by driving their engines directly on an off-screen bitmap
 * and reading the drawn pixels back; NATIVE graphics mode makes Canvas really rasterise, so
 * getPixel sees what the engine drew. The stored choices are written to SPHelper under the keys
 * the services read, and png() writes images of known solid colours to the cache dir, so each
 * source can be picked out of a frame by exact colour. The last two tests start from the detail
 * screens with helpers inherited from DetailScreenTestBase, then run the same service on a surface
 * and finish by applying it in the chooser and expecting the success screen.
 */
package com.bratevo.app.yuanqi.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.bratevo.app.yuanqi.ui.lock.DetailScreenTestBase;
import com.bratevo.app.yuanqi.ui.lock.NewFingerDetailActivity;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;
import com.bratevo.app.yuanqi.ui.lock.SetSuccessfulActivity;
import com.bratevo.app.yuanqi.util.WallpaperUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The two live wallpapers: the chooser names them, the system can run them, each engine draws
 * what is stored on a surface, and each is set from its screen against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServicesTest extends DetailScreenTestBase {

    /**
     * Size of the fake surface; countNear and shareOfColours read frames as exactly W pixels wide,
     * so the bitmaps passed to them must be W by at least H.
     */
    private static final int W = 300, H = 500;
    /** The main colour of the stub server's first element (a star). */
    private static final int STAR = Color.rgb(0xfd, 0xd8, 0x35);

    @Test
    public void rollEngineDrawsTheStoredChoiceRollsTheIconsWithTiltAndShowsTheSpecialOnTouch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Gives this package a solid green icon, so the "app_" entry in the icon list below can be
        // told apart from the blue file icon.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.clock", new ColorDrawable(Color.GREEN));
        SPHelper sp = SPHelper.getInstance();
        sp.put("ICON_ROLL_BG_SURE", png(app, "bg", 100, 160, Color.RED, Color.RED));
        sp.put("ICON_ROLL_IMG_SURE", new Gson().toJson(Arrays.asList(png(app, "icon", 60, 60, Color.BLUE, Color.BLUE), "app_com.example.clock")));
        // Magenta border around a transparent inside, so only the pendant's 6 px ring shows up as
        // magenta.
        sp.put("ICON_ROLL_PAOPAO_SURE", png(app, "pendant", 60, 60, Color.MAGENTA, Color.TRANSPARENT));
        sp.put("ICON_ROLL_CONFIG_SURE", new Gson().toJson(effect()));
        sp.put("switch_roll_icon", 1);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A registered accelerometer is what sendSensorEventToListeners later delivers to, once
        // the engine is listening on it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);

        BitmapHolder holder = start(Robolectric.setupService(NewRollIconWallpaperService.class));
        // Two seconds of frames on the main looper give the icons time to fall and settle.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The background PNG is solid red, so any pixel not covered by an icon reads red however
        // the image is scaled; the corner at (2, 2) is one such pixel.
        assertEquals(Color.RED, holder.bitmap.getPixel(2, 2));
        assertTrue(count(holder.bitmap, Color.BLUE, 0, W) > 0);
        assertTrue(count(holder.bitmap, Color.GREEN, 0, W) > 0);
        assertTrue(count(holder.bitmap, Color.MAGENTA, 0, W) > 0);
        // fallen to the floor and spread across it
        int onFloor = icons(holder.bitmap, 0, W, H - 180, H);
        assertTrue(onFloor > 0);
        assertEquals(onFloor, icons(holder.bitmap, 0, W, 0, H));
        // Icon pixels in the left third (x below 100) show the icons spread out rather than
        // landing in one spot.
        assertTrue(icons(holder.bitmap, 0, W / 3, 0, H) > 0);

        // tilted to the right, they roll to the right wall
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-9.8f, 1f, 0f}).build());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The leftmost sixth is x below 50 and the rightmost sixth x from 250; the second check
        // covers only rows above y 380.
        assertEquals(0, icons(holder.bitmap, 0, W / 6, 0, H));
        assertTrue(icons(holder.bitmap, W * 5 / 6, W, 0, H - 120) > 0);

        // a touch in the empty top-left shows the special's particles, made of the icon image
        assertEquals(Color.RED, holder.bitmap.getPixel(40, 40));
        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        // One frame of about 16 ms.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertEquals(Color.BLUE, holder.bitmap.getPixel(40, 40));

        // with the switch off only the background is drawn
        sp.put("switch_roll_icon", 0);
        // A fresh service instance reads the switch again; start() still requires at least one
        // posted frame, so the background is drawn even with the switch off.
        BitmapHolder off = start(Robolectric.setupService(NewRollIconWallpaperService.class));
        assertEquals(0, icons(off.bitmap, 0, W, 0, H));
        // Bottom centre, where fallen icons would lie with the switch on.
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
        // start() has already posted a frame, so the background is there before any touch.
        assertEquals(Color.RED, holder.bitmap.getPixel(120, 260));
        assertEquals(0, count(holder.bitmap, Color.YELLOW, 0, W));

        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 260, 0));
        // Read without idling the looper, so the particle at the touch point has to be drawn while
        // onTouchEvent itself runs.
        assertEquals(Color.YELLOW, holder.bitmap.getPixel(120, 260));
        // the particles fly out from there over the next frames
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Columns 100 to 140 are left out, a 40 px band around the touch at x 120, so yellow
        // counted here is on particles that have moved away from it.
        assertTrue(count(holder.bitmap, Color.YELLOW, 0, 100) + count(holder.bitmap, Color.YELLOW, 140, W) > 0);

        // let go: they fade and the background is whole again
        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 260, 0));
        // Two seconds of frames after the release.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, count(holder.bitmap, Color.YELLOW, 0, W));
    }

    @Test
    public void rollWallpaperSetFromItsScreenRunsAndTheScreenGoesOnToSuccess() throws Exception {
        adToggle(false);
        // Extras id 4 and name "roll" choose what the screen loads from the stub server.
        ActivityController<NewRollIconActivity> controller = Robolectric.buildActivity(NewRollIconActivity.class,
                new Intent().putExtra("id", 4).putExtra("name", "roll")).setup();
        NewRollIconActivity activity = controller.get();
        CollisionView preview = activity.findViewById(R.id.collision_view);
        // Waits until the downloads the screen starts have finished: a gif path is known and the
        // preview has at least one child.
        waitFor(() -> YuanQiApp.getGifPath() != null && preview.getChildCount() > 0);

        tap(activity.findViewById(R.id.tvSetWallpaper));
        ShadowActivity.IntentForResult chooser = chooser(activity, NewRollIconWallpaperService.class);

        // the preselected wallpaper and element, as the service draws them
        BitmapHolder holder = start(Robolectric.setupService(NewRollIconWallpaperService.class));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        holder.engine.onVisibilityChanged(false);
        // Only the top half is compared, since the fallen element lies lower; over 90% of those
        // 75,000 pixels must match a colour of the stored background.
        assertTrue(shareOfColours(holder.bitmap, SPHelper.getInstance().getString("ICON_ROLL_BG_SURE"), 0, H / 2) > 0.9);
        // More than 100 pixels close to the star colour show that the stored element is drawn.
        assertTrue(countNear(holder.bitmap, STAR) > 100);

        chooseAndExpectSuccess(controller, chooser, NewRollIconWallpaperService.class);
    }

    @Test
    public void fingerWallpaperSetFromItsScreenRunsAndTheScreenGoesOnToSuccess() throws Exception {
        adToggle(false);
        ActivityController<NewFingerDetailActivity> controller = Robolectric.buildActivity(NewFingerDetailActivity.class,
                new Intent().putExtra("id", 1).putExtra("name", "finger")).setup();
        NewFingerDetailActivity activity = controller.get();
        waitFor(() -> {
            // elementList is a private field of the activity, read by reflection; the wait ends
            // once its first element has a local file.
            List<Tp3dModelResource> elements = ReflectionHelpers.getField(activity, "elementList");
            return YuanQiApp.getGifPath() != null && elements != null && elements.get(0).getLocalUrl() != null;
        });

        tap(activity.findViewById(R.id.tvSetWallpaper));
        ShadowActivity.IntentForResult chooser = chooser(activity, FinerPaperService.class);

        BitmapHolder holder = start(Robolectric.setupService(FinerPaperService.class));
        assertTrue(shareOfColours(holder.bitmap, SPHelper.getInstance().getString("ICON_VIEW_BG_SURE"), 0, H) > 0.9);
        // Nothing close to the star colour before any touch.
        assertEquals(0, countNear(holder.bitmap, STAR));
        holder.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, W / 2, H / 2, 0));
        // The touched centre pixel takes the element's colour at once.
        assertTrue(near(holder.bitmap.getPixel(W / 2, H / 2), STAR));
        holder.engine.onVisibilityChanged(false);

        chooseAndExpectSuccess(controller, chooser, FinerPaperService.class);
    }

    /** The live-wallpaper chooser the screen opened, on that service, which only the system may bind. */
    private static ShadowActivity.IntentForResult chooser(Activity activity, Class<?> service) throws Exception {
        // Waits for the screen to have started an activity for result with the
        // change-live-wallpaper action.
        ShadowActivity.IntentForResult chooser = waitForStartedForResult(activity, WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ComponentName component = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(service.getName(), component.getClassName());
        // getServiceInfo throws if the service is not declared in the manifest; the permission
        // compared is the one the manifest declares for it.
        assertEquals(Manifest.permission.BIND_WALLPAPER, activity.getPackageManager().getServiceInfo(component, 0).permission);
        return chooser;
    }

    /**
     * The user applies the wallpaper in the chooser (its wallpaper XML is read) and comes back:
     * it reports running and the screen opens the success page.
     */
    private static void chooseAndExpectSuccess(ActivityController<? extends Activity> controller,
                                               ShadowActivity.IntentForResult chooser, Class<?> service) throws Exception {
        // applyLiveWallpaper is inherited from DetailScreenTestBase; the main looper is then
        // drained so whatever it posts has run.
        applyLiveWallpaper(controller.get(), chooser);
        ShadowLooper.idleMainLooper();
        assertTrue(WallpaperUtils.isFingerMagicRunning(controller.get(), service.getName()));
        // Pausing and resuming stand in for coming back from the chooser; the screen is then
        // expected to open SetSuccessfulActivity with the extra "type" set to 2.
        controller.pause().resume();
        assertEquals(2, waitForStarted(SetSuccessfulActivity.class).getIntExtra("type", 0));
    }

    /** Creates the engine and gives it a visible surface the size of the screen. */
    private static BitmapHolder start(WallpaperService service) {
        // The order follows a live engine's lifecycle: created, given a surface, sized to W by H,
        // then made visible. The final assert shows that at least one frame was posted during
        // those calls.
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
        // In a 60×60 image, for example, pixels 6 to 53 on both axes (a 48×48 square) take the
        // inner colour and the 6 px ring around it keeps the border colour.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(border);
        for (int x = 6; x < w - 6; x++) {
            for (int y = 6; y < h - 6; y++) {
                bitmap.setPixel(x, y, inside);
            }
        }
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours survive the round trip and the == comparisons
            // in count() can match them.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static boolean near(int pixel, int color) {
        // The pixel must be fully opaque and each RGB channel within 11 of the target;
        // half-transparent particle edges and blended pixels outside that range are not counted.
        return Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - Color.red(color)) < 12
                && Math.abs(Color.green(pixel) - Color.green(color)) < 12 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 12;
    }

    private static int countNear(Bitmap bitmap, int color) {
        int[] pixels = new int[W * H];
        // Reads the whole W×H frame, so the bitmap must be at least that big.
        bitmap.getPixels(pixels, 0, W, 0, 0, W, H);
        int n = 0;
        for (int pixel : pixels) {
            if (near(pixel, color)) {
                n++;
            }
        }
        return n;
    }

    /** Share of the rows fromY..toY whose pixels are (nearly) a colour of the image at path. */
    private static double shareOfColours(Bitmap frame, String path, int fromY, int toY) {
        // The palette is every distinct pixel value in the decoded image. A frame pixel counts
        // once, at the first palette colour it is near, and the result is the counted pixels
        // divided by W × (toY − fromY). Each frame pixel may be compared with the whole palette.
        Bitmap image = BitmapFactory.decodeFile(path);
        int[] source = new int[image.getWidth() * image.getHeight()];
        image.getPixels(source, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        Set<Integer> palette = new HashSet<>();
        for (int pixel : source) {
            palette.add(pixel);
        }
        int[] pixels = new int[W * (toY - fromY)];
        frame.getPixels(pixels, 0, W, 0, fromY, W, toY - fromY);
        int n = 0;
        for (int pixel : pixels) {
            for (int color : palette) {
                if (near(pixel, color)) {
                    n++;
                    break;
                }
            }
        }
        return (double) n / pixels.length;
    }

    /** Pixels of that colour between the columns fromX and toX. */
    private static int count(Bitmap bitmap, int color, int fromX, int toX) {
        // Exact ARGB equality with no tolerance, over the full height between columns fromX
        // (included) and toX (excluded).
        return count(bitmap, color, fromX, toX, 0, bitmap.getHeight());
    }

    private static int count(Bitmap bitmap, int color, int fromX, int toX, int fromY, int toY) {
        int[] pixels = new int[(toX - fromX) * (toY - fromY)];
        // The region is copied into a packed array whose stride is its own width, toX − fromX, not
        // the bitmap width.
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
        // Blue is the file icon and green the app icon set on the package manager.
        return count(bitmap, Color.BLUE, fromX, toX, fromY, toY) + count(bitmap, Color.GREEN, fromX, toX, fromY, toY);
    }

    /** A surface over a bitmap: what the engine posts stays in the bitmap. */
    private static class BitmapHolder implements SurfaceHolder {
        /**
         * Same size as getSurfaceFrame reports.
         */
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine;
        /**
         * Number of unlockCanvasAndPost calls; start() needs it above zero.
         */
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
