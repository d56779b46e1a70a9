/*
 * Produces a finger-following particle effect from image files. onTouchEvent drives it: a press
 * builds a fresh ParticleSystem at the touch point through drawParticle, moves shift its emit
 * point, and a release stops emission and schedules a cancel one second later through
 * dismissParticle. The current system in ps and the isMoving flag are shared between touch
 * handling and those delayed main-looper runnables, which check both before cancelling. Emitter
 * settings come from tp3dModelResource when it is set and from built-in defaults otherwise, and
 * startDraw gives a brief touchless burst at the screen center.
 */
package com.bratevo.app.yuanqi.widget.finger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.lanvalio.library.particle.ParticleSystem;

import java.util.ArrayList;
import java.util.List;

public class FingerMagicUtils {

    private static String TAG = "FingerMagicUtils";
    private Context context;
    private Activity activity;
    private Bitmap bgBitmap = null;

    private ParticleSystem ps;
    private boolean isMoving = false;
    /**
     * Image files, one per particle style; drawParticle decodes all of them again on every press.
     */
    private List<String> particlePaths = new ArrayList<>();
    private List<String> particleUrls = new ArrayList<>();
    private Tp3dModelResource tp3dModelResource;

    public Tp3dModelResource getTp3dModelResource() {
        return tp3dModelResource;
    }

    public void setTp3dModelResource(Tp3dModelResource tp3dModelResource) {
        this.tp3dModelResource = tp3dModelResource;
    }

    /**
     * Starts with no particle images, so drawParticle returns without creating a system until
     * paths are supplied through setParticlePaths or the list from getParticlePaths.
     */
    public FingerMagicUtils(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public FingerMagicUtils(Activity activity, String particleUrl, String particlePath) {
        this.context = activity;
        this.activity = activity;
        particlePaths.add(particlePath);
        this.particleUrls.add(particleUrl);
    }

    public FingerMagicUtils(Activity activity, List<String> particleUrl, List<String> particlePath) {
        this.context = activity;
        this.activity = activity;
        particlePaths.addAll(particlePath);
        this.particleUrls.addAll(particleUrl);
    }

    /**
     * Without an Activity (a live wallpaper's engine): the engine draws the particles with
     * draw(Canvas).
     */
    public FingerMagicUtils(Context context, List<String> particlePath) {
        this.context = context;
        particlePaths.addAll(particlePath);
    }

    /**
     * Draws the live particles; true while there are some.
     */
    public boolean draw(Canvas canvas) {
        return ps != null && ps.draw(canvas);
    }

    /**
     * Always returns true, whatever the action. ACTION_CANCEL and other actions fall to default,
     * so they neither stop emission nor clear isMoving.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMoving = true;
                drawParticle((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                isMoving = false;
                dismissParticle();
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                if (ps != null)
                    ps.updateEmitPoint((int) ev.getX(), (int) ev.getY());
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * One short burst at the screen center, stopped after 100 ms on the main looper;
     * dismissParticle itself posts the final cancel there too.
     */
    public void startDraw() {
        drawParticle(YuanQiApp.ScreenWidth / 2, YuanQiApp.ScreenHeight / 2);

        if (ps != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    dismissParticle();
                }
            }, 100);
        }
    }

    public interface FingerMagicListener {
        void onFingerMagicDismiss();
    }

    private FingerMagicListener fingerMagicListener;

    public void setFingerMagicListener(FingerMagicListener fingerMagicListener) {
        this.fingerMagicListener = fingerMagicListener;
    }


    /**
     * Returns the internal list itself, so changes made by the caller affect the next press;
     * setParticlePaths swaps in the caller's list in the same way.
     */
    public List<String> getParticlePaths() {
        return particlePaths;
    }

    public void setParticlePaths(List<String> particlePaths) {
        this.particlePaths = particlePaths;
    }

    private void dismissParticle() {
        Log.v(TAG, "dismiss particle begin");

        // Any exception from the particle system is printed and swallowed, so touch handling
        // carries on.
        try {
            if (ps != null) {
                Log.v(TAG, "dismiss particle ing");
                ps.stopEmitting();
                final ParticleSystem dismissed = ps;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Cancels only if no newer press has replaced the system within the second
                        // and no touch is under way; otherwise the newer gesture keeps its
                        // particles.
                        if (ps == dismissed) {
                            if (!isMoving)
                                ps.cancel();
                        }
                    }
                }, 1000);
            }
            Log.v(TAG, "dismiss particle end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes at full size and returns a copy made through Bitmap.createBitmap with a null matrix;
     * a missing or undecodable file gives null. The overload below decodes the same way.
     */
    public static Bitmap createBitmap(String url) {
        Log.d(TAG, "createBitmap" + ": " + url);
        Bitmap bitmap = BitmapFactory.decodeFile(url, getBitmapOption());
        if (bitmap == null)
            return null;
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), null, true);
    }

    public static Bitmap createBitmap(String url, Context context) {
        Log.d(TAG, "createBitmap" + ": " + url);
        Bitmap bitmap = BitmapFactory.decodeFile(url, getBitmapOption());
        if (bitmap == null)
            return null;
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), null, true);
    }

    /**
     * 将icon转换成Bitmap
     */
    private Bitmap createStyleBmp(String path) {

        Bitmap bmp = null;
        BitmapFactory.Options option = null;

        bmp = BitmapFactory.decodeFile(path);
        if (bmp == null)
            return null;
        // The first decode only serves to measure the width. The sample size aims at about 90 px
        // wide, rounded to the nearest step: a width of 400 gives 400/90 + 0.5 = 4.94, so 4 and
        // about 100 px. A width of 40 gives 0.94, so 0, which is then forced to 1, the smallest
        // sample size.
        int size = (int) (bmp.getWidth() / 90f + 0.5);
        if (size == 0)
            size = 1;
        option = getBitmapOption(size);
        bmp = BitmapFactory.decodeFile(path, option);

        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), null, true);
    }

    /**
     * 用粒子图片创建粒子系统并从指定位置发射
     *
     */
    private void drawParticle(int x, int y) {
        List<Drawable> drawables = new ArrayList<>();


        for (int i = 0; i < particlePaths.size(); i++) {
            Bitmap mIconBitmap = createStyleBmp(particlePaths.get(i));
            if (mIconBitmap == null)
                continue;
            Drawable mDrawable = new BitmapDrawable(context.getResources(),
                    mIconBitmap);
            drawables.add(mDrawable);
        }
        // Any earlier system is stopped and cancelled at once, so a new press never leaves the
        // previous particles running alongside the new ones.
        if (ps != null) {
            ps.stopEmitting();
            ps.cancel();
            ps = null;
        }

        // No decodable images means no system is created and ps stays null.
        if (drawables.size() == 0)
            return;
        // Default emitter: a maximum of 100 and a lifetime of 800 for the constructor, scale 0.7
        // to 1.3, speed 0.45 to 1.25, rotation speed 90 to 180, initial rotation 0 to 360,
        // fade-out 100, and 200 as the third emit argument.
        if (tp3dModelResource == null) {
            ps = new ParticleSystem(activity, 100,
                    drawables, 800);
            ps.setScaleRange(0.7f, 1.3f);
            ps.setSpeedRange(0.45f, 1.25f);
            ps.setAcceleration(0.0001f, 360);
            ps.setRotationSpeedRange(90, 180);
            ps.setFadeOut(100, new AccelerateInterpolator());
            ps.setInitialRotationRange(0, 360);
            ps.emit(x, y, 200);
        } else {
            // The same setup, with every value taken from the resource, including the emit
            // argument.
            ps = new ParticleSystem(activity, tp3dModelResource.getMaxParticles(), drawables, tp3dModelResource.getTimeToLive());
            ps.setScaleRange(tp3dModelResource.getMinScale(), tp3dModelResource.getMaxScale());
            ps.setSpeedRange(tp3dModelResource.getSpeedMin(), tp3dModelResource.getSpeedMax());
            ps.setAcceleration(tp3dModelResource.getAcceleration(), tp3dModelResource.getAngle());
            ps.setRotationSpeedRange(tp3dModelResource.getMinRotationSpeed(), tp3dModelResource.getMaxRotationSpeed());
            ps.setFadeOut(tp3dModelResource.getMilisecondsBeforeEnd(), new AccelerateInterpolator());
            ps.setInitialRotationRange(tp3dModelResource.getMinAngle(), tp3dModelResource.getMaxAngle());
            ps.emit(x, y, tp3dModelResource.getEmittingTime());
        }
    }

    /**
     * A sample size of 1 keeps full resolution. Both option helpers request a garbage collection
     * before each decode.
     */
    private static BitmapFactory.Options getBitmapOption() {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = 1;
        return options;
    }

    /**
     * size is the inSampleSize computed in createStyleBmp, which is at least 1 there.
     */
    private static BitmapFactory.Options getBitmapOption(int size) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = size;
        return options;
    }

}
