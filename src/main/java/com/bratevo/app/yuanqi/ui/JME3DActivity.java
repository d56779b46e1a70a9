/*
 * Shows a 3D model scene that tilts with the phone's accelerometer, with a live clock on top, and
 * lets the user make that model the lock screen. onCreate reads the model id, name and ad options
 * from the intent, and a two-second timer then hands accelerometer readings to the JMEGame through
 * onSensorChanged. Once the game view loads, the clock starts ticking and the back and set-lock
 * buttons are wired. Set-lock first passes the overlay-permission dialog, then the ad dialog, then
 * an optional reward ad, and ends in setLockModel, which copies the model into JME3DLockCore and
 * opens the success page. onStop and onResume track time spent in the background and open the
 * splash screen after a long absence.
 */
package com.bratevo.app.yuanqi.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.WindowPermissionCheck;
import com.bratevo.app.jmecore.j3d.JME3DBaseActivity;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.jmecore.j3d.JMEGame;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.view.DialogADView;
import com.bratevo.app.yuanqi.mvp.view.DialogSetPowerView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.lock.SetSuccessfulActivity;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.widget.dialog.DialogAdRemind;
import com.bratevo.app.yuanqi.widget.dialog.DialogAppLock;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.app.yuanqi.widget.dialog.DialogSetPower;
import com.bratevo.app.yuanqi.widget.dialog.DialogSuccess;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.bratevo.yqad.gdt.GdtRewardVideoAd;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Acts as the sensor listener, as the callback for the ad dialog (onClicked, onChanel) and as the
 * callback for the permission dialog (onClickedSet, onChanelSet).
 */
public class JME3DActivity extends JME3DBaseActivity implements SensorEventListener, DialogADView, DialogSetPowerView {
    private SensorManager sensorManager;
    private Sensor defaultSensor;
    private TextView tvTime,tvSetLock,tvDate;
    private ImageView ivBack;
    private JMEGame  game;
    /**
     * Taken from the "id" extra, or 0 when the extra is absent; it only labels analytics events.
     */
    private int magicModelId = 0;
    private String  magicModeName;
    /**
     * From the "isShow" extra, default true; when false, setting the lock screen skips the ad.
     */
    private boolean isShow;
    /**
     * Chooses the ad provider in onClicked.
     */
    private String type;
    private CountDownTimer timer;

    /**
     * Names the game class for the base activity; onCreate and onSensorChanged cast the base's app
     * field to this same type.
     */
    public JME3DActivity() {
        appClass = JMEGame.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The cast relies on app holding a JMEGame, which matches appClass set in the constructor.
        game = (JMEGame) app;
        magicModelId = getIntent().getIntExtra("id", 0);
        magicModeName = getIntent().getStringExtra("name");
        isShow=getIntent().getBooleanExtra("isShow",true);
        type=getIntent().getStringExtra("type");
        // The event keys end in the model id, so id 7 gives "Roll_3d_Exposure7".
        BuryPointService.getInstance().uploadMineBuryPoint("Roll_3d_Exposure", "【3d重力曝光数】","Roll_3d_Exposure" + magicModelId, "3d重力_曝光" + magicModelId, this);
        //开启传感器
        timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
                System.out.println("还剩" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sensorManager.registerListener(JME3DActivity.this, defaultSensor, SensorManager.SENSOR_DELAY_UI);
            }
        };
        timer.start();

        // The tip shows only while the tipWeight3D flag reads false, and storing true right after
        // it stops it from showing on later visits.
        if(!SPHelper.getInstance().getFalseBoolean("tipWeight3D")){
            DialogIamgeTip dialog= new DialogIamgeTip(JME3DActivity.this);
            dialog.setImageTip(2);
            dialog.show();
            SPHelper.getInstance().put("tipWeight3D",true);
        }

    }

    @Override
    public void gameViewFinishLoad() {
        super.gameViewFinishLoad();
        tvTime = findViewById(R.id.tv_time);
        tvDate = findViewById(R.id.tv_date);
        startTime();

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JME3DActivity.this.finish();
            }
        });

        tvSetLock = findViewById(R.id.tvSetLock);
        tvSetLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Locks_Screen_Click", "【设置锁屏点击数】","SetLockScreen" + magicModelId, "魔幻重力_3D_锁屏_" + magicModelId, JME3DActivity.this);
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_lock_gravity3d", magicModeName);
                doSetLockService();
            }
        });

    }


    /**
     * Formats the current moment on each call; any formatting or view error is printed and then
     * dropped, so the ticker keeps running.
     */
    public void changeValue() {
        try {
            Date date = new Date(System.currentTimeMillis());
            //时:分
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            String time = sdf.format(date);
            //日期
            SimpleDateFormat sdate = new SimpleDateFormat("EEEE MM月dd日");
            String strdate = sdate.format(date);
            if (tvDate != null) {
                tvDate.setText(strdate);
            }
            if (tvTime != null) {
                tvTime.setText(time);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The field initializer runs while the activity is being constructed, so the handler posts to
     * that thread's looper.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * Reposts itself every 500 ms, so a change of minute shows within half a second, until
     * stopTime removes it.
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

    /**
     * Reports the click, then picks a dialog. While the permission tip flag is false, the power
     * dialog always shows, whatever the real permission. After that, it shows on API 23+ only when
     * overlay permission is missing. Below API 23 the overlay check is skipped and the ad dialog
     * opens at once.
     */
    private void doSetLockService() {
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",HQFCore.sharedCore().getUserId());
        MobclickAgent.onEventObject(this,"set_lock_3d",map);

        if(!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")){
            DialogSetPower dialog=new DialogSetPower(JME3DActivity.this,JME3DActivity.this);
            dialog.show();
            return;
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(JME3DActivity.this)) {
                    DialogSetPower dialog=new DialogSetPower(JME3DActivity.this,JME3DActivity.this);
                    dialog.show();
                    return;
                }
            }
            DialogAdRemind dialog = new DialogAdRemind(JME3DActivity.this, this);
            // Tag 1 is set on the ad dialog before it is shown.
            dialog.setTag(1);
            dialog.show();
        }



    }

    @Override
    public void onClicked(DialogAdRemind dialog, Integer integer) {
        //弹出广告
          if (isShow){
                  // Only the exact value "chuanshanjia" picks the CSJ ad; any other type, or none
                  // (only ClassificationFragment passes it), falls to the GDT branch.
                  if ("chuanshanjia".equals(type)) {
                      // Any earlier Csj ad is destroyed before a new one is made, so repeated
                      // clicks keep at most one alive.
                      if (csjRewardVideoAd != null) {
                          csjRewardVideoAd.onDestroy();
                          csjRewardVideoAd = null;
                      }
                      csjRewardVideoAd = new CsjRewardVideoAd(this, 3);
                      csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                          @Override
                          public void onLoadSuccess(NativeExpressADView adView) {

                          }

                          @Override
                          public void onLoadSuccess() {
                              //播放广告成功，进入设置锁屏
                              setLockModel();
                          }

                          @Override
                          public void onLoadFailed() {

                          }

                          @Override
                          public void onLoadRewardCallBack() {
                              //关闭广告并且 设置锁屏
                              Model3dBean magicModel = JME3DCore.sharedCore().getModel3d();
                              BuryPointService.getInstance().uploadBuryPoint("Use_Success", "【状态变更】应用成功", "LockScreen_" + magicModel.getId(), "重力锁屏_" + magicModel.getId());
                              JME3DLockCore.sharedCore().setModel3d(magicModel);
                              JME3DLockCore.sharedCore().setShowLockerService(true);
                          }
                      });
                  } else {
                      if (gdtRewardVideoAd != null) {
                          gdtRewardVideoAd = null;
                      }
                      gdtRewardVideoAd = new GdtRewardVideoAd(this, 3);
                      gdtRewardVideoAd.executeCallback(new OnAdLoadCallBack() {

                          @Override
                          public void onLoadSuccess(NativeExpressADView adView) {

                          }

                          @Override
                          public void onLoadSuccess() {
                              //播放广告成功，进入设置锁屏
                              setLockModel();
                          }

                          @Override
                          public void onLoadFailed() {

                          }
                      });
                  }
          } else {
              // no ad for this slot: the model becomes the lock screen at once
              setLockModel();
          }


    }

    /**
     * The current 3D model becomes the lock screen, then the success page opens.
     */
    private void setLockModel() {
        // Reads the model now held by JME3DCore, so the lock screen gets whatever model the scene
        // has loaded at this moment.
        JME3DLockCore.sharedCore().setModel3d(JME3DCore.sharedCore().getModel3d());
        JME3DLockCore.sharedCore().setShowLockerService(true);
        MobclickAgent.onEvent(MainActivity.getInstance(), "use_lock_gravity3d", magicModeName);
        showLockSuccessDialog(1);//直接进入设置中心
    }

    /**
     * 进入设置锁屏成功页面，type 传递给该页面
     */

    private void showLockSuccessDialog(int type) {
        // Keyed by the intent id, for example "SetLockScreenSuccess7" for id 7.
        BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Lock_Screen_Success", "【设置锁屏成功数】","SetLockScreenSuccess" + magicModelId, "3d重力_锁屏_" + magicModelId, JME3DActivity.this);
        ActivityUtil.openActivity(JME3DActivity.this, SetSuccessfulActivity.class, "type", type);
    }

    /**
     * Kept as fields so onDestroy can release whichever ad was created.
     */
    private CsjRewardVideoAd csjRewardVideoAd;
    private GdtRewardVideoAd gdtRewardVideoAd;

    /**
     * Shows a success dialog; its confirm button opens the app-lock dialog once, guarded by the
     * tipWeightAppLock3D flag.
     */
    private void showLockSuccessDialog() {
        DialogSuccess dialog = new DialogSuccess(this);
        dialog.setOnDialogConfirmListener(new DialogSuccess.OnDialogConfirmListener() {
            @Override
            public void onDialogConfirm(View v, Dialog dialog) {

                if (!SPHelper.getInstance().getFalseBoolean("tipWeightAppLock3D")) {
                    //弹出权限设置对话框
                    DialogAppLock dialogs = new DialogAppLock(JME3DActivity.this);
                    dialogs.show();
                    SPHelper.getInstance().put("tipWeightAppLock3D", true);
                }


            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume registers the sensor again, so the pending first registration is dropped.
        timer.cancel();
        // Stops tilt input while the activity is not in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];//方向：屏幕向左倾+  向右倾-
            float y = event.values[1];//方向：顶部向下倾+  顶部向上倾-
            float z = event.values[2];//方向：屏幕朝上倾+  屏幕朝下倾-
            // app can be null, so each event is guarded, and game is refreshed from app before
            // use.
            if (null != app) {
                game = (JMEGame) app;
                // Raw accelerometer values include gravity and are passed unfiltered, so a phone
                // lying flat sends about (0, 0, 9.8).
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
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jme_3d;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    @Override
    protected void onDestroy() {
        // Ticker removal, ad and game teardown come after super.onDestroy; the sensor is already
        // unregistered in onPause.
        super.onDestroy();
       stopTime();
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        if (gdtRewardVideoAd != null) {
            gdtRewardVideoAd.onDestroy();
        }
        if (game!=null){
            game.destroy();
            game = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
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
                ToastUtils.s(JME3DActivity.this, "噢噢～加载失败了哟");
               finish();
            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClickedSet(DialogSetPower dialog, Integer integer) {
        // Before the permission tip flag is set, this marks the tip as seen and sends the user to
        // the overlay permission screen; afterwards it only checks the permission, and both paths
        // return without further action.
        if(!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")){
            SPHelper.getInstance().put("tipWeight3D_permission", true);
            WindowPermissionCheck.applyWindowPermission(JME3DActivity.this);
            return;
        }else{
            if (!WindowPermissionCheck.checkPermission(JME3DActivity.this)) {
                return;
            }
            return;
        }

    }

    @Override
    public void onChanel(DialogAdRemind dialog, Integer integer) {
        //取消按钮
    }

    @Override
    public void onChanelSet(DialogSetPower dialog, Integer integer) {

    }

    //后台和前台
    protected boolean isLive = true;

    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppOnForeground()) {
            // Stores the time of leaving, which onResume compares against.
            SPUtils.getInstance().put("outtime", System.currentTimeMillis());
            isLive = false;
        }
    }

    @Override
    protected void onResume() {
        // Unlike the lock activity, registration here happens right away on each resume and does
        // not wait for the timer.
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);
        super.onResume();
        if (!isLive) {
            long out = SPUtils.getInstance().getLong("outtime", 0);
            // More than 10 000 ms away opens the splash screen: leaving and coming back 12 s later
            // opens it, and 8 s later does not. isLive is reset in both cases.
            if (System.currentTimeMillis() - out > 10 * 1000) {
                gotoAdv();
            }
            isLive = true;
        }

    }

    /**
     * Opens SplashActivity with "back" set to false; this activity is not finished, so it stays
     * underneath.
     */
    protected void gotoAdv() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    /**
     * Returns true only when a running process named after this package reports
     * IMPORTANCE_FOREGROUND; a null process list counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess :
                appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
