/*
 * Runs the app's splash screen: after a 300 ms delay it asks SplashPresenter for the global ad
 * switch, and if ads are on it loads the ad config and shows a chuanshanjia (CsjSplashAd) or
 * guangdiantong (GdtSplashAd) splash ad inside flAdContentView. Ad results, login results, a
 * switched-off config and the tvBtnInto button all lead to nextPage, which uses isLeaving so the
 * exit runs once. nextPage opens MainActivity only when the "back" extra was true, and always
 * finishes this activity. The video player is paused, resumed and detached in step with the
 * activity lifecycle.
 */
package com.bratevo.app.yuanqi.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.SplashPresenter;
import com.bratevo.app.yuanqi.mvp.view.SplashView;
import com.bratevo.app.yuanqi.ui.bean.LoginBean;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.widget.EmptyControlVideo;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjSplashAd;
import com.bratevo.yqad.gdt.GdtSplashAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends MVPBaseActivity<SplashView, SplashPresenter> implements SplashView {

    @BindView(R.id.clParentView)
    ConstraintLayout clParentView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvBtnInto)
    TextView tvBtnInto;

    @BindView(R.id.flAdContentView)
    FrameLayout flAdContentView;


    @BindView(R.id.flWelcomeVideo)
    FrameLayout flWelcomeVideo;
    @BindView(R.id.videoPlayer)
    EmptyControlVideo videoPlayer;

    /**
     * Created in initView; used only when the presenter reports the "chuanshanjia" ad type.
     */
    private CsjSplashAd csjSplashAd;

    /**
     * Created in initView; used only when the presenter reports the "guangdiantong" ad type.
     */
    private GdtSplashAd gdtSplashAd;

    /**
     * Set by the first nextPage call and never reset, so later callbacks or button taps are
     * ignored.
     */
    private boolean isLeaving = false;

    @Override
    protected void layoutBeforeOperation() {
        //无标题设置
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android requires requestWindowFeature to be called before the content view is set, so
        // both window settings belong in this pre-layout hook.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void gotoAdv() {

    }

    /**
     * Read from the "back" intent extra, default true; false blocks the back key and makes
     * nextPage finish without opening MainActivity.
     */
    private boolean isback = true;

    @Override
    protected void initView() {
        MobclickAgent.onEvent(context, "OpenApp");
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        // When the launch only brought an existing task to the front, the activity closes at once,
        // skipping the flag reset, ad setup and config load below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        isback = getIntent().getBooleanExtra("back", true);
        //重置状态标记
        SPHelper.getInstance().put("weight_lock", 0);
        SPHelper.getInstance().put("finger_magic", 0);
        csjSplashAd = new CsjSplashAd(this, flAdContentView);
        gdtSplashAd = new GdtSplashAd(this, "YOUR_GDT_APP_ID");
        try {
            // checkPermission runs after 300 ms on the main thread and goes straight to
            // permissionGranted, which starts the presenter's global ad config request.
            new Handler(Looper.getMainLooper()).postDelayed(this::checkPermission, 300);
        } catch (Exception e) {
            Log.e("shit", "initView: " + e.getMessage());
        }
        // Manual skip: lets the user leave while an ad is showing or when no ad flow calls
        // nextPage.
        tvBtnInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
    }

    /**
     * isback 为 false 时屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for both the down and up events of the back key keeps them from the
        // default handling, so the activity stays open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isback) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Example: an ad's onLoadSuccess calls this first and sets isLeaving; a tap on tvBtnInto 100
     * ms later returns at once, so MainActivity is opened only once.
     */
    private void nextPage() {
        if (isLeaving) return;
        isLeaving = true;
        // The transition waits 300 ms on the main looper before it opens MainActivity (when isback
        // is true) and finishes.
        new Handler(getMainLooper()).postDelayed(() -> {
            Log.e("shit", "nextPage: ");
            if (isback) MainActivity.forward(this);
            finish();
        }, 300);
    }

    /**
     * No runtime permission is requested here; the permission step passes straight on to the
     * config load.
     */
    private void checkPermission() {
        permissionGranted();
    }

    public void permissionGranted() {
        mPresenter.loadGlobalAdConfig(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * When isShow is true the ad container is shown first; any type other than the two handled
     * strings starts no ad, leaving tvBtnInto as the way forward.
     */
    @Override
    public void splashAdDialogShow(boolean isShow, String type) {
        if (isShow) {
            showAd(1);
            if (type.equals("chuanshanjia")) {
                if (csjSplashAd != null) {
                    csjSplashAd.executeCallback(new OnAdLoadCallBack() {
                        @Override
                        public void onLoadSuccess() {
                            //广告出来之后直接跳转
                            nextPage();
                        }

                        // The native-view variant is ignored here, so it does not lead to
                        // navigation.
                        @Override
                        public void onLoadSuccess(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onLoadFailed() {
                            //广告加载失败或者不展示，直接跳转
                            nextPage();
                        }
                    });
                }
            } else if (type.equals("guangdiantong")) {
                if (gdtSplashAd != null) {
                    gdtSplashAd.executeCallback(flAdContentView, new OnAdLoadCallBack() {
                        @Override
                        public void onLoadSuccess() {
                            //广告出来之后直接跳转
                            nextPage();
                        }

                        @Override
                        public void onLoadSuccess(NativeExpressADView nativeExpressADView) {
                            //原生广告
                        }

                        @Override
                        public void onLoadFailed() {
                            //广告加载失败或者不展示，直接跳转
                            nextPage();
                        }

                    });
                }
            }
        } else {
            //广告不展示
            nextPage();
        }
    }


    /**
     * type 1 shows the ad container and bottom bar and hides the video; type 2 leaves every view
     * as it is; any other value hides all three.
     */
    private void showAd(int type) {
        if (type == 1) {
            flAdContentView.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            flWelcomeVideo.setVisibility(View.GONE);
        } else if (type != 2) {
            flWelcomeVideo.setVisibility(View.GONE);
            flAdContentView.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);

        }
    }


    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Stores the user id in the shared core and signs the same id, turned into a string by
        // concatenation, into Umeng analytics before leaving.
        HQFCore.sharedCore().setUserId(loginBean.getUser().getId());
        MobclickAgent.onProfileSignIn("" + loginBean.getUser().getId());
        nextPage();
    }

    @Override
    public void onLoginFailed(String msg) {
        nextPage();
    }

    /**
     * Saves the switch as "adToggle"; true hands over to the presenter's ad config load, false
     * skips ads and leaves at once.
     */
    @Override
    public void adGlobalConfig(boolean config) {
        SPHelper.getInstance().put("adToggle", config);
        if (config) {
            mPresenter.loadAdConfig();
        } else {
            nextPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) videoPlayer.onVideoResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Clears the player's callbacks before the activity is torn down, so the player no longer
        // calls into this activity.
        if (videoPlayer != null) videoPlayer.setVideoAllCallBack(null);
        super.onDestroy();
    }
}
