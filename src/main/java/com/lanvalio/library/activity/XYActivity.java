package com.lanvalio.library.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.tools.SPUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: layoutBeforeOperation, then the layout of getLayoutResId with ButterKnife bound,
 * then initView and initListener. When the app comes back from the background after more than
 * 10 s, gotoAdv is called.
 */
public abstract class XYActivity extends AppCompatActivity {

    protected Context context;
    private Unbinder unbinder;
    /** False while the app is in the background. */
    private boolean isLive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so subclasses can still request
        // window features, which must come before any content is set.
        layoutBeforeOperation();
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResId());
        // Binding follows setContentView so ButterKnife finds the views, and initView runs with
        // its fields bound.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * Runs before the content view is set (window features and flags).
     */
    protected void layoutBeforeOperation() {
    }

    public abstract int getLayoutResId();

    protected abstract void initView();

    protected void initListener() {
    }

    /**
     * Opens the ad page on coming back from the background; nothing by default.
     */
    protected void gotoAdv() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the activity whose onStop saw the app leave the foreground has isLive false.
        // Example: stored at t, resumed at t+12000 ms; 12000 > 10000, so gotoAdv runs. At exactly
        // 10000 it does not.
        if (!isLive) {
            long out = SPUtils.getInstance().getLong("outtime", 0);
            if (System.currentTimeMillis() - out > 10 * 1000) {
                gotoAdv();
            }
            isLive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Switching to another activity of this app keeps its process at foreground importance, so
        // no time is stored and no ad follows.
        if (!isAppOnForeground()) {
            SPUtils.getInstance().put("outtime", System.currentTimeMillis());
            isLive = false;
        }
    }

    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
