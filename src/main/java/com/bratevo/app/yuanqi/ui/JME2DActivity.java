/*
 * Shows a full-screen 2D gravity screen: icon views built from the current JME3DCore model's
 * resources move inside a CollisionView that receives accelerometer events, and a horizontal list
 * below offers background images. initView builds the icon views, registers the sensor, sets up
 * the list and asks the presenter for previews; the presenter answers through the JME2DView
 * callbacks (iconPaperShow, showDownloadSuccess, iconPaperLockSuccess and the failure methods).
 * Tapping a list item either downloads its image straight away or, for items whose locked value is
 * not 0, first goes through a reward-ad dialog that unlocks the item and reloads the list. The
 * set-lock button walks through a one-time permission explainer, the overlay-permission check and
 * a reward ad before handing the model to JME3DLockCore. The fields id, curPos, isFirstInto and
 * csjRewardVideoAd are shared between these click handlers, the ad callbacks and the presenter
 * callbacks.
 */
package com.bratevo.app.yuanqi.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.WindowPermissionCheck;
import com.bratevo.app.common.view.dialog.DialogWindowPermission;
import com.bratevo.app.jmecore.j2d.CollisionModelView;
import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.JME2DPresenter;
import com.bratevo.app.yuanqi.mvp.view.JME2DView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.JME2DAdapter;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.app.yuanqi.widget.dialog.DialogAppLock;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.app.yuanqi.widget.dialog.DialogSuccess;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.analytics.MobclickAgent;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the MVP view for JME2DPresenter and the accelerometer listener, so it receives
 * presenter results and sensor events directly.
 */
public class JME2DActivity extends MVPBaseActivity<JME2DView, JME2DPresenter> implements JME2DView, SensorEventListener {

    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CollisionView collisionView;
    private SensorManager sensorManager;
    private Sensor defaultSensor;
    private ImageView ivBack;
    private TextView tvSetLock;
    private JME2DAdapter mAdapter;
    /**
     * One reward-ad instance is shared by the set-lock flow and the unlock flow; the set-lock flow
     * replaces it each time, while the unlock flow reuses whatever is present.
     */
    private CsjRewardVideoAd csjRewardVideoAd;
    /**
     * Id of the list item picked by the user; 0 means nothing has been picked, which makes
     * iconPaperShow skip re-marking and makes the unlock ad callback return early.
     */
    private Integer id = 0;
    /**
     * Index of the picked item, read when building the analytics ids in lockAndPreview.
     */
    private int curPos = 0;
    public static final String EXTRA_DATA_KEY ="iconData";
    /**
     * Holds the absolute path of the last downloaded image, and is reset to empty when a locked
     * item is tapped.
     */
    private String bgUrl = "";
    /**
     * Stays true until the first item tap, and while true each list delivery auto-selects item 0
     * and downloads its image.
     */
    private boolean isFirstInto = true;

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a list type that
     * implements it (such as ArrayList) or the cast throws ClassCastException.
     */
    public static void forward(Context context,String bgUrl,List<String> data) {
        Intent intent = new Intent(context, JME2DActivity.class);
        intent.putExtra("bgUrl",bgUrl);
        intent.putExtra(EXTRA_DATA_KEY, (Serializable) data);
        context.startActivity(intent);
    }

    @Override
    protected void gotoAdv() {
        // Opens SplashActivity with "back" set to false through ActivityUtil instead of a plain
        // startActivity.
        Intent intent = new Intent();
        intent.setClass(this,SplashActivity.class);
        intent.putExtra("back",false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jme_2d;
    }

    @Override
    protected JME2DPresenter createPresenter() {
        return new JME2DPresenter();
    }

    @Override
    protected void layoutBeforeOperation() {
        super.layoutBeforeOperation();
        // The fullscreen flag is applied in this pre-layout hook, right after the base class's own
        // work.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        collisionView = findViewById(R.id.collisionView);
        // The accelerometer listener is registered here and again in onResume; onPause removes it,
        // so readings stop while the screen is paused.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);

        // Every icon view shares one 60dp square layout, centred in the collision area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewUtils.dp2px(this,60),
                ViewUtils.dp2px(this,60));
        params.gravity = Gravity.CENTER;
        // With a null or empty resource list no icon views are added and the preview image is not
        // loaded.
        int modelCount = JME3DCore.sharedCore().getModelCount();
        List<Tp3dModelResource> tp3dModelResourceList = JME3DCore.sharedCore().getModel3d().getTp3dModelResourceList();
        List<Object> list = new ArrayList<>();
        if (tp3dModelResourceList != null && tp3dModelResourceList.size() > 0) {
            String bgPreviewUrl = "";
            for (int i = 0; i < tp3dModelResourceList.size(); i++) {
                Tp3dModelResource tp3dModelResource = tp3dModelResourceList.get(i);
                // type 2: background preview, type 3: icon image
                if (tp3dModelResource.getType() == 2) {
                    bgPreviewUrl = tp3dModelResource.getUrl();
                } else if (tp3dModelResource.getType() == 3) {
                    list.add(tp3dModelResource.getUrl());
                }
            }
            // The loop overwrites bgPreviewUrl, so the last type-2 resource wins; if there is
            // none, the empty string is passed to the loader.
            ImageUtils.load(this,bgPreviewUrl,ivPreview);
            // The isEmpty check also guards the modulo below against division by zero when no
            // type-3 resources exist.
            for (int i = 0; i < modelCount && !list.isEmpty(); i++) {
                // The modulo cycles icon URLs over every model slot: with 3 icons and 8 models the
                // views get icons 0,1,2,0,1,2,0,1.
                int index = i % (list.size());
                CollisionModelView view = new CollisionModelView(this);
                view.setImageUrl((String) list.get(index));
                collisionView.addView(view, params);
            }
        }
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSetLock = findViewById(R.id.tvSetLock);
        tvSetLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetLockService();
            }
        });

        // The weight tip dialog is shown once; the stored flag suppresses it on later visits.
        if (!SPHelper.getInstance().getFalseBoolean("tipWeight2D")) {
            DialogIamgeTip dialogIamgeTip = new DialogIamgeTip(this);
            dialogIamgeTip.setImageTip(2);
            dialogIamgeTip.show();
            SPHelper.getInstance().put("tipWeight2D", true);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new JME2DAdapter();
        recyclerView.setAdapter(mAdapter);
        // The result comes back asynchronously through iconPaperShow or iconPaperFailed.
        mPresenter.wallPaperPreview("iconPreviewWeight");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Selection is exclusive: every choose flag is cleared before the tapped one is set.
        mAdapter.setJme2DOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().size() == 0) {
                return;
            }
            curPos = position;
            isFirstInto = false;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setChoose(false);
            }

            mAdapter.getData().get(position).setChoose(true);
            id = mAdapter.getData().get(position).getId();
            // A locked value of 0 is passed as true, which takes the direct-download branch of
            // lockAndPreview; any other value goes through the unlock ad.
            lockAndPreview(mAdapter.getData().get(position).getLocked() == 0 ? true : false, position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are passed on, matching the single sensor registered.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            collisionView.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Logs the tap with the user id, then follows a chain of dialogs: the permission explainer on
     * first use, otherwise the ad dialog, but only when overlay permission is already granted.
     * When permission is missing, nothing further happens on this tap.
     */
    private void doSetLockService() {
        Map<String,Object> uPara = new HashMap<>();
        uPara.put("user_id",HQFCore.sharedCore().getUserId());
        MobclickAgent.onEventObject(context, "set_lock_2d", uPara);

        // The flag is stored only when the explainer is confirmed, so dismissing it without
        // confirming shows it again on the next tap. Either way this tap ends here.
        if (!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")) {
            DialogWindowPermission windowPermission = new DialogWindowPermission(JME2DActivity.this);
            windowPermission.setOnDialogConfirmListener(new DialogWindowPermission.OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm(View v, Dialog dialog) {
                    SPHelper.getInstance().put("tipWeight3D_permission", true);
                    WindowPermissionCheck.applyWindowPermission(JME2DActivity.this);
                }
            });
            windowPermission.show();
            return;
        }
        if (WindowPermissionCheck.checkPermission(this)) {
            // The model is captured now, so the ad callbacks apply the model that was current when
            // the button was pressed.
            Model3dBean model3dBean = JME3DCore.sharedCore().getModel3d();
            CustomAdDialog dialog = new CustomAdDialog(this);
            dialog.setUi(4);
            BuryPointService.getInstance().uploadBuryPoint("Use_Click"
                    ,"【点击按钮】点击应用","LockScreen_"+model3dBean.getId(),"重力锁屏_"+model3dBean.getId());
            dialog.setOnDialogConfirmListener((view1, dialog1) -> {

                // Any earlier ad is destroyed before a new one is made, so only one instance
                // exists at a time.
                if (csjRewardVideoAd != null) {
                    csjRewardVideoAd.onDestroy();
                    csjRewardVideoAd = null;
                }
                csjRewardVideoAd = new CsjRewardVideoAd(JME2DActivity.this, 2);
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadRewardCallBack() {
                        BuryPointService.getInstance().uploadBuryPoint("Use_Success"
                                ,"【状态变更】应用成功","LockScreen_"+model3dBean.getId(),"重力锁屏_"+model3dBean.getId());
                        // The reward callback and onLoadSuccess both hand the model to the lock
                        // core and turn the locker service on; only onLoadSuccess also shows the
                        // success dialog.
                        JME3DLockCore.sharedCore().setModel3d(model3dBean);
                        JME3DLockCore.sharedCore().setShowLockerService(true);
                    }

                    @Override
                    public void onLoadSuccess() {
                        JME3DLockCore.sharedCore().setModel3d(model3dBean);
                        JME3DLockCore.sharedCore().setShowLockerService(true);
                        showSetLockSuccessDialog();
                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView adView) {

                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });

            });
            dialog.show();
        }
    }

    /**
     * 设置锁屏成功
     */
    private void showSetLockSuccessDialog() {
        // Confirming the success dialog shows the app-lock hint once; its flag prevents it from
        // appearing again.
        DialogSuccess dialogSuccess = new DialogSuccess(this);
        dialogSuccess.setOnDialogConfirmListener(new DialogSuccess.OnDialogConfirmListener() {
            @Override
            public void onDialogConfirm(View v, Dialog dialog) {
                if (!SPHelper.getInstance().getFalseBoolean("tipWeightAppLock2D")) {
                    DialogAppLock dialogAppLock = new DialogAppLock(JME2DActivity.this);
                    dialogAppLock.show();
                    SPHelper.getInstance().put("tipWeightAppLock2D", true);
                }
            }
        });
        dialogSuccess.show();
    }

    /**
     * 锁定成功
     */
    private void showLockSuccessDialog(int status) {
        // The status value selects the CustomAdDialog layout; the unlock flow passes 1.
        CustomAdDialog dialog = new CustomAdDialog(this);
        dialog.setUi(status);
        dialog.show();
    }

    /**
     * isLock true means the item can be used right away: a loading dialog is shown and the image
     * downloaded, and showDownloadSuccess or showDownloadFailed closes the dialog. False shows the
     * unlock ad dialog (page type 2, layout 3) first.
     */
    private void lockAndPreview(boolean isLock, int position) {
        if (!isLock) {

            bgUrl = "";
            //点击次数
            BuryPointService.getInstance().uploadBuryPoint("Unlock_Click"
                    ,"【点击按钮】点击立即解锁","RollerIcon_X"+mAdapter.getData().get(curPos).getId(),"重力锁屏_"+mAdapter.getData().get(curPos).getId());

            CustomAdDialog customAdDialog = new CustomAdDialog(this);
            customAdDialog.setPageType(2);
            customAdDialog.setUi(3);
            customAdDialog.setOnDialogConfirmListener((view, dialog) -> {
                // This reuses the ad created in doSetLockService, or makes one if the lock button
                // was never used.
                if (csjRewardVideoAd == null) csjRewardVideoAd = new CsjRewardVideoAd(JME2DActivity.this, 2);
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        // With no picked id, nothing is downloaded or unlocked even though the ad
                        // succeeded.
                        if (id == 0) {
                            return;
                        }
                        // After the ad, the image download and the server unlock are both
                        // requested; the unlock result reaches iconPaperLockSuccess, which reloads
                        // the list.
                        mPresenter.downloadImage(mAdapter.getData().get(position).getImage());
                        mPresenter.wallpaperLock(id);

                        //获取到广告次数
                        BuryPointService.getInstance().uploadBuryPoint("Unlock_Success"
                                ,"【状态变更】解锁成功","RollerIcon_X"+mAdapter.getData().get(curPos).getId(),"重力锁屏_"+mAdapter.getData().get(curPos).getId());

                        showLockSuccessDialog(1);
                    }

                    @Override
                    public void onLoadRewardCallBack() {

                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView adView) {

                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
            });
            customAdDialog.show();
        } else {
            showLoadingDialog();
            mPresenter.downloadImage(mAdapter.getData().get(position).getImage());
        }
    }

    @Override
    public void iconPaperShow(List<WallPaperPreviewBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (id != 0 && data.get(i).getId() == id) {
                curPos = i;
                data.get(i).setChoose(true);
            }
        }
        mAdapter.setNewInstance(data);
        // Only before the first tap does item 0 get selected and its image downloaded, giving the
        // preview an initial background.
        if (isFirstInto && !mAdapter.getData().isEmpty()) {
            mAdapter.getData().get(0).setChoose(true);
            mAdapter.notifyDataSetChanged();
            mPresenter.downloadImage(mAdapter.getData().get(0).getImage());
        }

    }

    @Override
    public void iconPaperLockSuccess() {
        // Reloading after an unlock refreshes the locked state; the stored id keeps the same item
        // selected.
        mPresenter.wallPaperPreview("iconPreviewWeight");
    }

    @Override
    public void iconPaperFailed(int code, String msg) {
        ToastUtils.s(this, msg);
    }

    @Override
    public void showDownloadSuccess(int type, File file) {
        // The UI work is posted to the main thread, so it runs correctly whichever thread the
        // presenter calls from. The path is also saved under TIP_WEIGHT_2D_BG.
        runOnUiThread(() -> {
            dismissLoadingDialog();
            bgUrl = file.getAbsolutePath();
            SPHelper.getInstance().put("TIP_WEIGHT_2D_BG", bgUrl);
            ivPreview.setVisibility(View.VISIBLE);
            ImageUtils.load(JME2DActivity.this, bgUrl, ivPreview);
        });
    }

    @Override
    public void showDownloadFailed(int code, String msg) {
        // Closes the loading dialog from the direct-download branch and shows the presenter's
        // message.
        dismissLoadingDialog();
        ToastUtils.s(JME2DActivity.this, msg);
    }

    @Override
    public void jme2DIconShowAd(boolean status) {

    }
}
