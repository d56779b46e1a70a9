/*
 * Runs the lock screen: a full-screen window shown over the keyguard, where the JMELockGame model
 * follows the accelerometer under a clock, and a swipe from the left edge closes it. onCreate sets
 * up the notch display, window flags, sensor and swipe-back page, and registers the activity with
 * JME3DLockCore. Each resume starts a two-second timer that then registers the accelerometer, and
 * pause cancels the timer and unregisters. startActivity launches through one static cached
 * Intent. Both finish and onDestroy destroy the game and unregister the sensor, so cleanup happens
 * at the earlier of the two.
 */
package com.bratevo.app.yuanqi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bratevo.app.jmecore.j3d.JME3DBaseActivity;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.jmecore.j3d.JMELockGame;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.jme3d.swipbackhelper.SwipeBackHelper;
import com.bratevo.app.yuanqi.jme3d.swipbackhelper.SwipeListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.smarx.notchlib.NotchScreenManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

public class JME3DLockActivity extends JME3DBaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private JMELockGame game;
    private Sensor defaultSensor;
    private TextView tvTime,tvDate;
    private CountDownTimer timer;
    /**
     * Built on the first startActivity call and reused afterwards.
     */
    public static Intent cachedIntent;
    /**
     * Only ever written false, in onDestroy.
     */
    private static boolean isHave = false;

    public JME3DLockActivity() {
        // Names the game class for the base activity; the casts of app to JMELockGame depend on
        // it.
        appClass = JMELockGame.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        // The window is set up right after super.onCreate, and the flags below let it show over
        // the keyguard.
        setLockerWindow(getWindow());
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        game = (JMELockGame) app;
        //开启传感器
        timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
                System.out.println("还剩" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sensorManager.registerListener(JME3DLockActivity.this, defaultSensor, SensorManager.SENSOR_DELAY_UI);
            }
        };

        // Must run before initView, which looks up this activity's page through
        // SwipeBackHelper.getCurrentPage.
        SwipeBackHelper.onCreate(this);
        initView();
        // Registers this activity with the lock core.
        JME3DLockCore.sharedCore().setLockActivity(this);
    }

    @Override
    public void gameViewFinishLoad() {
        super.gameViewFinishLoad();
        tvTime = findViewById(R.id.tv_time);
        tvDate = findViewById(R.id.tv_date);
        startTime();

    }

    public void changeValue() {
        try {
            Date date = new Date(System.currentTimeMillis());
            //时:分
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            String time = sdf.format(date);
            //日期
            SimpleDateFormat sdate = new SimpleDateFormat("EEEE MM月dd日");
            String strdate = sdate.format(date);
            if (tvTime != null) {
                tvTime.setText(time);
            }
            if (tvDate != null) {
                tvDate.setText(strdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler(Looper.myLooper());

    /**
     * Reposts itself every 500 ms until stopTime in onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeValue();//更新UI
            handler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        handler.post(runnable);
    }

    private void stopTime() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sensor is registered two seconds after each resume; onPause cancels a pending one.
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];//方向：屏幕向左倾+  向右倾-
            float y = event.values[1];//方向：顶部向下倾+  顶部向上倾-
            float z = event.values[2];//方向：屏幕朝上倾+  屏幕朝下倾-
            if (null != app) {
                game = (JMELockGame) app;
                // Raw values with gravity included; a phone held upright sends about (0, 9.8, 0).
                game.onSensorChanged(x, y, z);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            Log.d("TYPE_GYROSCOPE:", "x:" + event.values[0] + "y:" + event.values[1] + "z:" + event.values[2]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The swipe-back helper gets its post-create call after the base class finishes its own.
        SwipeBackHelper.onPostCreate(this);
    }

    /**
     * The listener callbacks are empty, so closing on a swipe is left to the helper and its close
     * percent.
     */
    private void initView() {
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)//设置是否可滑动
                .setSwipeEdge(200)//可滑动的范围。px。200表示为左边200px的屏幕
                .setSwipeEdgePercent(0.5f)//可滑动的范围。百分比。0.5表示为左边50%的屏幕
                .setSwipeSensitivity(0.5f)//对横向滑动手势的敏感程度
                .setScrimColor(Color.TRANSPARENT)//底层阴影颜色
                .setClosePercent(0.8f)//触发关闭Activity百分比
                .setSwipeRelateEnable(false)//是否与下一级activity联动
                .setSwipeRelateOffset(500)//activity联动时的偏移量
                .setDisallowInterceptTouchEvent(true)
                .addListener(new SwipeListener() {
                    @Override
                    public void onScroll(float percent, int px) {

                    }

                    @Override
                    public void onEdgeTouch() {

                    }

                    @Override
                    public void onScrollToClose() {

                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    private void setLockerWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The check is SDK > 18, so API 19 and above get a translucent status bar.
        if (Build.VERSION.SDK_INT > 18)
            params.flags = (params.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        // This getIntent() is the activity's own launch intent, not the static getIntent(Context)
        // below. The BitmapDrawable(Resources, String) constructor decodes the extra as a file
        // path.
        if (getIntent().hasExtra("bgUrl")) {
            Drawable d = new BitmapDrawable(getResources(), getIntent().getStringExtra("bgUrl"));
            window.setBackgroundDrawable(d);
        }
        window.setAttributes(params);
        // Clears any system UI visibility flags left from before.
        window.getDecorView().setSystemUiVisibility(0);

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Together these make the window full screen, show it above the keyguard and dismiss a
        // non-secure keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    }

    public static void startActivity(Context context) {
        // Launches with the cached Intent, so every start shares the same object and flags.
        context.startActivity(getIntent(context));

    }

    private static Intent getIntent(Context context) {
        // The first call's context sets the target component; later calls return that same Intent
        // and ignore their context.
        if (null != cachedIntent) {
            return cachedIntent;
        } else {
            Intent intent = new Intent();
            intent.setClass(context, JME3DLockActivity.class);
            // NEW_TASK lets a non-activity context start this activity, and EXCLUDE_FROM_RECENTS
            // keeps the lock screen out of the recent-apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            cachedIntent = intent;
            return intent;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("onBackPressed");
    }

    @Override
    protected void onDestroy() {
        // Stops the clock, releases the swipe page, then releases the game and sensor unless
        // finish already did.
        super.onDestroy();
        stopTime();
        isHave = false;
        SwipeBackHelper.onDestroy(this);
        if (game != null) {
            game.destroy();
            game = null;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void handleError(final String errorMsg, final Throwable t) {
        String errorAsStr = "";
        if (t != null) {
            StringWriter writer = new StringWriter(100);
            t.printStackTrace(new PrintWriter(writer));
            errorAsStr = writer.toString();
        }

        String logMsg;
        if (errorMsg == null) {
            logMsg = "Uncaught Exception\n" + errorAsStr;
        } else {
            logMsg = errorMsg + "\n" + errorAsStr;
        }

        //写一些log日志


        logger.log(Level.SEVERE, logMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(JME3DLockActivity.this, "噢噢～加载失败了哟");
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_jme_3d_lock;
    }

    @Override
    public void finish() {
        super.finish();
        if (game != null) {
            game.destroy();
            game = null;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

}
