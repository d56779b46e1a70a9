package com.bratevo.app.yuanqi.ui.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.common.utils.file.RxBus;
import com.bratevo.app.jmecore.j2d.CollisionModelView;
import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.ui.bean.SwitchEvent;
import com.bratevo.app.yuanqi.util.DownloadSaveImg;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanvalio.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The roll-icon live wallpaper NewRollIconActivity sets: the stored background with the stored
 * icons (and pendant) rolling under the accelerometer in the preview's CollisionView, laid out
 * offscreen at the surface size; a touch shows the stored special's particles.
 */
public class NewRollIconWallpaperService extends WallpaperService {

    private static final long FRAME_MS = 16;

    @Override
    public Engine onCreateEngine() {
        return new RollIconEngine();
    }

    class RollIconEngine extends Engine implements SensorEventListener {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawer = this::drawFrame;
        private SensorManager sensorManager;
        private FrameLayout root;
        private ImageView bgImageView;
        private CollisionView collisionView;
        private FingerMagicUtils fingerMagicUtils;
        private Subscription subscription;
        private SurfaceHolder holder;
        private int width, height;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            Context context = NewRollIconWallpaperService.this;
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            root = new FrameLayout(context);
            bgImageView = new ImageView(context);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(bgImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            collisionView = new CollisionView(context);
            root.addView(collisionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loadChoice();
            // A new choice while this wallpaper runs: the system keeps the running engine
            subscription = RxBus.getInstance().toObservable(SwitchEvent.class).subscribe(event -> {
                if (event.magicType == 1) {
                    loadChoice();
                    drawFrame();
                }
            });
        }

        /**
         * Reads what NewRollIconActivity stored and rebuilds the scene the way its preview does.
         */
        private void loadChoice() {
            SPHelper sp = SPHelper.getInstance();
            bgImageView.setImageBitmap(FingerMagicUtils.createBitmap(sp.getString("ICON_ROLL_BG_SURE")));

            collisionView.removeAllViews();
            collisionView.createNewWorld();
            List<String> icons = null;
            try {
                icons = new Gson().fromJson(sp.getString("ICON_ROLL_IMG_SURE"), new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // WallpaperDetailsActivity's lock path stores a bare file path under this key
            }
            if (sp.getInt("switch_roll_icon") != 1 || icons == null) {
                icons = new ArrayList<>();
            }
            // Fewer than 10 icons are repeated up to 10, as in the preview
            for (int i = 0; icons.size() != 0 && icons.size() < 10; i++) {
                icons.add(icons.get(i));
            }
            String pendant = sp.getString("ICON_ROLL_PAOPAO_SURE");
            Bitmap topBitmap = StringUtils.isNotEmpty(pendant) ? FingerMagicUtils.createBitmap(pendant) : null;
            int marginLength = ViewUtils.dp2px(NewRollIconWallpaperService.this, 60);
            List<String> particlePaths = new ArrayList<>();
            for (String icon : icons) {
                Drawable drawable;
                if (icon.startsWith("app_")) {
                    try {
                        drawable = getPackageManager().getApplicationIcon(icon.substring(4));
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                } else {
                    drawable = DownloadSaveImg.iconDrawable(icon, NewRollIconWallpaperService.this);
                    if (!particlePaths.contains(icon)) {
                        particlePaths.add(icon);
                    }
                }
                CollisionModelView modelView = new CollisionModelView(NewRollIconWallpaperService.this);
                modelView.setImageDrawable(drawable);
                if (topBitmap != null) {
                    modelView.setTopImageBitmap(topBitmap);
                }
                collisionView.addView(modelView, new FrameLayout.LayoutParams(marginLength, marginLength, Gravity.CENTER));
            }

            // The special: its particles, of the icon images, where a touch lands
            Tp3dModelResource special = new Gson().fromJson(sp.getString("ICON_ROLL_CONFIG_SURE"), Tp3dModelResource.class);
            fingerMagicUtils = null;
            if (special != null) {
                fingerMagicUtils = new FingerMagicUtils(NewRollIconWallpaperService.this, particlePaths);
                fingerMagicUtils.setTp3dModelResource(special);
            }
            layout();
        }

        private void layout() {
            if (width > 0 && height > 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            this.width = width;
            this.height = height;
            layout();
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
                drawFrame();
            } else {
                sensorManager.unregisterListener(this);
                handler.removeCallbacks(drawer);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.holder = null;
            handler.removeCallbacks(drawer);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            subscription.unsubscribe();
            sensorManager.unregisterListener(this);
            handler.removeCallbacks(drawer);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // The icons take touches as in the preview (a pendant pops, a fling pushes)
            collisionView.dispatchTouchEvent(event);
            if (fingerMagicUtils != null) {
                fingerMagicUtils.onTouchEvent(event);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The same pull as the preview's
                collisionView.onSensorChanged(-event.values[0], event.values[1] * 2);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * One frame while visible: a physics step, then the background, icons and particles.
         */
        private void drawFrame() {
            handler.removeCallbacks(drawer);
            if (holder == null) {
                return;
            }
            collisionView.step();
            if (root.isLayoutRequested()) {
                layout();
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                root.draw(canvas);
                if (fingerMagicUtils != null) {
                    fingerMagicUtils.draw(canvas);
                }
                holder.unlockCanvasAndPost(canvas);
            }
            if (visible) {
                handler.postDelayed(drawer, FRAME_MS);
            }
        }
    }
}
