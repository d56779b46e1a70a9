/*
 * Runs a full-screen preview. Icons of up to 20 installed non-system apps bounce inside a
 * CollisionView that the accelerometer tilts, and a horizontal list of backgrounds comes from the
 * presenter. initView requests the ad switch and the list. iconPaperShow fills the adapter and, on
 * first entry, downloads item 0. showDownloadSuccess stores the file path in SPHelper and shows
 * it. Tapping a locked item goes through an ad dialog and a reward video, then downloads the image
 * and unlocks it by id. The unlock triggers a list reload that reselects that id. The set button
 * opens NewRollIconActivity only after a background has been downloaded.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.jmecore.j2d.CollisionModelView;
import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.RollIconPresenter;
import com.bratevo.app.yuanqi.mvp.view.RollIconView;
import com.bratevo.app.yuanqi.ui.adapter.RollIconAdapter;
import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.smarx.notchlib.NotchScreenManager;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RollIconActivity extends MVPBaseActivity<RollIconView, RollIconPresenter>
        implements RollIconView, SensorEventListener {

    public static final String EXTRA = "type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flAd)
    FrameLayout flAd;
    @BindView(R.id.tvSetLock)
    TextView tvSetLock;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCenterClick)
    TextView tvCenterClick;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.collision_view)
    CollisionView collisionView;
    RollIconAdapter mAdapter;

    /**
     * Id of the last tapped list item; 0 means nothing has been tapped. iconPaperShow uses it to
     * reselect the item after a reload, and the reward callback does nothing while it is 0.
     */
    Integer id = 0;
    /**
     * Index into the adapter data of the selected item, read by the set button and by the
     * bury-point labels.
     */
    int curPos = 0;
    /**
     * Local path of the last type 0 download. It is emptied when a locked item is tapped, so an
     * empty value blocks the set button.
     */
    private String bgUrl = "";
    private CsjBannerNativeAd csjBannerNativeAd;
    private CsjRewardVideoAd csjRewardVideoAd;
    private SensorManager sensorManager;
    private Sensor defaultSensor;
    //是否第一次进入
    private boolean isFirstInto = true;
    /**
     * Image URL from the launching intent. When present it is downloaded as type 1 and also handed
     * to every icon view.
     */
    private String topImageUrl = null;

    /**
     * Starts this screen with the URL under "topImageUrl", the key initView reads back.
     */
    public static void push(Context context, String imageUrl) {
        Intent intent = new Intent(context, RollIconActivity.class);
        intent.putExtra("topImageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void layoutBeforeOperation() {
        super.layoutBeforeOperation();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        // Lets the layout draw into the notch area, matching the full-screen flag set before
        // layout.
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);


        topImageUrl = getIntent().getStringExtra("topImageUrl");
        if (StringUtils.isNotEmpty(topImageUrl)) {
            // Type 1 result is saved under "iconROllPicTOP" in showDownloadSuccess and does not
            // touch bgUrl.
            mPresenter.downloadImage(topImageUrl, 1);
        }

        tvSetLock.setText(R.string.settingDesktop);
        tvDate.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        //广告
        mPresenter.adSwitch("fangunbatubiao");
        // The answer arrives in iconPaperShow on success or iconPaperFailed on error.
        mPresenter.wallPaperPreview("iconPreviewRoll");

        // The tip dialog shows only while the stored "tipRoll" flag reads false; the flag is then
        // stored as true, so later visits skip it.
        if (!SPHelper.getInstance().getFalseBoolean("tipRoll")) {
            DialogIamgeTip dialogTip = new DialogIamgeTip(this);
            dialogTip.setImageTip(0);
            dialogTip.show();
            SPHelper.getInstance().put("tipRoll", true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RollIconAdapter();
        recyclerView.setAdapter(mAdapter);
        // One reward ad instance serves every unlock dialog opened on this screen and is destroyed
        // in onDestroy.
        csjRewardVideoAd = new CsjRewardVideoAd(this, 0);

        loadCollisionModelView();

    }

    /**
     * Walks the installed packages and adds one 60dp centered CollisionModelView for each app
     * whose icon loads, skipping system apps, and stops after 20. With 35 user apps, only the
     * first 20 in list order are added. All views share one LayoutParams object.
     */
    private  void loadCollisionModelView() {

        PackageManager packageManager =  getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if(packages == null){
            packages = new ArrayList<>();
        }

        int iSize = ViewUtils.dp2px(RollIconActivity.this, 60);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iSize, iSize);
        lp.gravity = Gravity.CENTER;
        int maxPackNum = 20;
        int addedPackNum = 0;

        // 只取非系统应用的图标
        for (int i = 0, len=packages.size(); i < len; i++) {
            // The FLAG_SYSTEM bit is set for system apps, so a zero result keeps only
            // user-installed packages.
            if((packages.get(i).applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM) == 0){
                Drawable img = packages.get(i).applicationInfo.loadIcon(getPackageManager());
                if (img != null) {
                    CollisionModelView collisionModelView = new CollisionModelView(this);
                    collisionModelView.setImageDrawable(img);
                    if (StringUtils.isNotEmpty(topImageUrl)) {
                        collisionModelView.setTopImageUrl(topImageUrl);
                    }
                    collisionView.addView(collisionModelView, lp);
                    addedPackNum++;
                    if (addedPackNum >= maxPackNum) {
                        return;
                    }
                }
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_icon_roll;
    }

    @OnClick({R.id.back_image, R.id.tvSetLock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            // With an empty list the lock check is skipped and only bgUrl decides. Otherwise the
            // item at curPos must have locked != 1, and its id is what NewRollIconActivity
            // receives.
            case R.id.tvSetLock:
                //设置
                if (!mAdapter.getData().isEmpty() && mAdapter.getData().get(curPos).getLocked() == 1) {
                    //给提示
                    ToastUtils.s(this, "请先解锁背景");
                } else {
                    // bgUrl is only set by a successful type 0 download. It is cleared when a
                    // locked item is tapped, so a locked choice cannot be applied; with no list
                    // loaded it is still empty.
                    if (!TextUtils.isEmpty(bgUrl)) {
                        Intent intent = new Intent(this, NewRollIconActivity.class);
                        intent.putExtra("id", mAdapter.getData().get(curPos).getId());
                        startActivity(intent);
                    } else {
                        ToastUtils.s(this, "请先预览或者解锁背景");
                    }
                }

                break;
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Clears the choose flag on every item, marks the tapped one, and records its position and
        // id. isFirstInto becomes false, so later list reloads no longer auto-select item 0. The
        // boolean passed on is true when getLocked() is 0, so an unlocked item is previewed and
        // any other value takes the unlock path.
        mAdapter.setRollIconOnItemClickListener((adapter, view, position) -> {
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
            lockAndPreview(mAdapter.getData().get(position).getLocked() == 0, position);
        });
    }

    @Override
    protected RollIconPresenter createPresenter() {
        return new RollIconPresenter();
    }


    /**
     * When the first argument is true, the item is previewed by downloading it as type 0 behind a
     * loading dialog. Otherwise bgUrl is cleared and an ad dialog is shown. Confirming it plays
     * the reward video, and only its success callback downloads, unlocks and shows the success
     * dialog.
     */
    private void lockAndPreview(boolean isLock, int position) {
        //锁定or解锁
        if (!isLock) {
            bgUrl = "";
            //埋点
            BuryPointService.getInstance().uploadBuryPoint("Unlock_Click",
                    "【点击按钮】点击立即解锁",
                    "RollerIcon_X" + mAdapter.getData().get(curPos).getId(), "图标滚动_" + mAdapter.getData().get(curPos).getId());
            CustomAdDialog dialog = new CustomAdDialog(RollIconActivity.this);
            dialog.setPageType(2);
            dialog.setUi(3);
            dialog.setOnDialogConfirmListener((view, d) -> {
                //激活奖励
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        // id was set from the tapped item just before this dialog opened, so an
                        // item whose id is 0 is never unlocked here.
                        if (id != 0) {
                            //解锁
                            mPresenter.downloadImage(mAdapter.getData().get(position).getImage(), 0);
                            // A successful unlock reaches iconPaperLockSuccess, which reloads the
                            // list so the locked flags refresh.
                            mPresenter.wallpaperLock(id);
                            //埋点
                            BuryPointService.getInstance().uploadBuryPoint("Unlock_Success",
                                    "【状态变更】解锁成功",
                                    "RollerIcon_X" + mAdapter.getData().get(curPos).getId(), "图标滚动_" + mAdapter.getData().get(curPos).getId());
                            showLockSuccessDialog(1);
                        }
                    }

                    @Override
                    public void onLoadFailed() {

                    }

                    @Override
                    public void onLoadRewardCallBack() {

                    }
                });
            });
            dialog.show();
        } else {
            // The loading dialog is dismissed in showDownloadSuccess or showDownloadFailed.
            showLoadingDialog();
            mPresenter.downloadImage(mAdapter.getData().get(position).getImage(), 0);
        }

    }

    /**
     * Builds a fresh dialog each call; the reward path passes ui 1.
     */
    final void showLockSuccessDialog(int ui) {
        CustomAdDialog successDialog = new CustomAdDialog(RollIconActivity.this);
        successDialog.setUi(ui);
        successDialog.show();
    }

    @Override
    public void rollIconShowAd(boolean isShowAd) {
        if (isShowAd) {
            flAd.setVisibility(View.VISIBLE);
            csjBannerNativeAd = new CsjBannerNativeAd(this);
            csjBannerNativeAd.executeCallback(new OnAdLoadCallBack() {
                @Override
                public void onLoadSuccess() {
                    if (flAd != null) {
                        if (flAd.getChildCount() > 0) {
                            flAd.removeAllViews();
                        }
                        if (csjBannerNativeAd.getLoadAdView() != null) {
                            flAd.addView(csjBannerNativeAd.getLoadAdView());
                        }
                    }
                }

                @Override
                public void onLoadFailed() {

                }
            });
        } else {
            flAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void iconPaperShow(List<WallPaperPreviewBean> list) {
        //添加壁纸
        for (int i = 0; i < list.size(); i++) {
            if (id != 0 && list.get(i).getId() == id.intValue()) {
                curPos = i;
                list.get(i).setChoose(true);
            }
        }
        mAdapter.setNewInstance(list);
        if (isFirstInto && !mAdapter.getData().isEmpty()) {
            mAdapter.getData().get(0).setChoose(true);
            mAdapter.notifyDataSetChanged();
            mPresenter.downloadImage(mAdapter.getData().get(0).getImage(), 0);
        }
    }

    @Override
    public void iconPaperFailed(int errorCode, String message) {

    }

    @Override
    public void iconPaperLockSuccess() {
        mPresenter.wallPaperPreview("iconPreviewRoll");
    }

    @Override
    public void showDownloadSuccess(int type, File file) {
        // The body runs through runOnUiThread, so the view updates happen on the main thread
        // whichever thread the presenter calls from.
        runOnUiThread(() -> {
            dismissLoadingDialog();
            if (type == 0) {
                // Setting bgUrl here is what lets the set button proceed; the path is also kept
                // under "iconROllPicBg".
                bgUrl = file.getAbsolutePath();
                SPHelper.getInstance().put("iconROllPicBg", bgUrl);
                ivPreview.setVisibility(View.VISIBLE);
                tvCenterClick.setVisibility(View.INVISIBLE);
                ImageUtils.load(this, bgUrl, ivPreview);
            } else if (type == 1) {
                String filePath = file.getAbsolutePath();
                SPHelper.getInstance().put("iconROllPicTOP", filePath);
            }

        });
    }

    @Override
    public void showDownloadFailed(int enrrorCode, String message) {
        // Failure only closes the loading dialog; bgUrl keeps its previous value.
        runOnUiThread(this::dismissLoadingDialog);
    }

    // the newer RollIconView callbacks (NewRollIconActivity's); this screen makes none of those calls
    @Override
    public void loadRollSuccess(ModelDetailBean data) {
    }

    @Override
    public void loadRollFail(String msg) {
    }

    @Override
    public void splashAdDialogShow(boolean show, String from) {
    }

    @Override
    public void showDownloadSuccess(int code, File file, int position) {
    }

    @Override
    public void showDownloadFailed(int code, String msg, int position) {
    }


    @Override
    protected void onDestroy() {
        // Releases both ad objects, which exist only if rollIconShowAd(true) and initView ran.
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Accelerometer updates are registered here and unregistered in onPause, so the icons move
     * only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //注册传感器
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //卸载传感器
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // x is negated and y doubled before reaching the collision view; readings x=1.5, y=4
        // become (-1.5, 8).
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1] * 2;
            collisionView.onSensorChanged(-x, y);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
