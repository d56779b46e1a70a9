/*
 * Each engine draws an ImageView that is not attached to any window as the background, then the
 * particle effect, onto its surface. Touches feed the effect and draw a frame at once. After each
 * frame, another is posted 16 ms later while the engine is visible and the effect reports motion,
 * so the loop stops by itself when the particles die out. The system callbacks track the surface
 * size, visibility and holder, and a bus event with magicType 1 reloads the stored choice.
 */
package com.bratevo.app.yuanqi.ui.service;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.common.utils.file.RxBus;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.bratevo.app.yuanqi.ui.bean.SwitchEvent;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The finger-magic live wallpaper NewFingerDetailActivity sets: the stored background, and where
 * the user touches, the stored elements' particles with the stored effect, as its preview shows
 * them (FingerMagicUtils, drawn on the wallpaper's surface).
 */
public class FinerPaperService extends WallpaperService {

    /**
     * 16 ms between frames gives about 62 frames per second (1000 / 16 = 62.5).
     */
    private static final long FRAME_MS = 16;

    @Override
    public Engine onCreateEngine() {
        // Returns a fresh engine on each call, each with its own background, effect and
        // subscription.
        return new FingerEngine();
    }

    class FingerEngine extends Engine {

        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One shared Runnable, so removeCallbacks can cancel the pending frame.
         */
        private final Runnable drawer = this::drawFrame;
        /**
         * Never attached to a window, so layout() measures and lays it out by hand and it is drawn
         * straight onto the canvas.
         */
        private ImageView bgImageView;
        private FingerMagicUtils fingerMagicUtils;
        private Subscription subscription;
        private SurfaceHolder holder;
        /**
         * Both are zero until the first onSurfaceChanged.
         */
        private int width, height;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            bgImageView = new ImageView(FinerPaperService.this);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
         * Reads what NewFingerDetailActivity stored.
         */
        private void loadChoice() {
            SPHelper sp = SPHelper.getInstance();
            String bg = sp.getString("ICON_VIEW_BG_SURE");
            bgImageView.setImageBitmap(FingerMagicUtils.createBitmap(StringUtils.isNotEmpty(bg) ? bg : YuanQiApp.getGifPath()));
            List<String> paths = new Gson().fromJson(sp.getString("ICON_FINGER_IMG_SURE"), new TypeToken<List<String>>() {
            }.getType());
            fingerMagicUtils = new FingerMagicUtils(FinerPaperService.this, paths == null ? new ArrayList<>() : paths);
            // Without a stored effect the preview's default effect is used
            fingerMagicUtils.setTp3dModelResource(new Gson().fromJson(sp.getString("ICON_FINGER_CONFIG_SURE"), Tp3dModelResource.class));
            // Does nothing when called from onCreate, where width and height are still zero;
            // onSurfaceChanged lays out again once the size is known.
            layout();
        }

        private void layout() {
            if (width > 0 && height > 0) {
                bgImageView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                bgImageView.layout(0, 0, width, height);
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
                drawFrame();
            } else {
                // When hidden, the pending frame is cancelled and no new one is posted until the
                // engine is visible again.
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
            // Stops bus events from reloading a destroyed engine.
            subscription.unsubscribe();
            handler.removeCallbacks(drawer);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            fingerMagicUtils.onTouchEvent(event);
            drawFrame();
        }

        /**
         * Draws the background and the live particles; frames go on while particles remain.
         */
        private void drawFrame() {
            // Cancelling first leaves at most one pending frame, even when touches and the loop
            // both call here.
            handler.removeCallbacks(drawer);
            if (holder == null) {
                return;
            }
            if (bgImageView.isLayoutRequested()) {
                layout();
            }
            Canvas canvas = holder.lockCanvas();
            // lockCanvas can return null when the surface is not ready; the frame is then skipped
            // and not rescheduled.
            if (canvas == null) {
                return;
            }
            bgImageView.draw(canvas);
            boolean moving = fingerMagicUtils.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
            // Example: while particles move and the wallpaper is shown, frames repeat every 16 ms;
            // once draw returns false or the engine is hidden, the loop ends until the next touch,
            // event or visibility change.
            if (visible && moving) {
                handler.postDelayed(drawer, FRAME_MS);
            }
        }
    }
}
