/*
 * Builds an interactive preview in which icons fall and collide inside a CollisionView under
 * accelerometer tilt, over a chosen background, and then applies the setup as a desktop live
 * wallpaper or a lock screen. initView wires the sensor and four horizontal pickers, asks the
 * presenter for model data that arrives in loadRollSuccess, and on a worker thread collects up to
 * 40 installed non-system apps into element. Each pick marks choices in the backing list and in
 * the adapter data and asks the presenter to download the image; showDownloadSuccess stores the
 * local path and calls updateCell to rebuild the scene. The apply buttons pass network,
 * overlay-permission and optional reward-ad dialogs, with tag 1 ending in setWallPaper and tag 2
 * in setLuckPage, which persist the choices through SPHelper or hand them to JME3DLockCore.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.common.utils.WindowPermissionCheck;
import com.bratevo.app.common.utils.file.RxBus;
import com.bratevo.app.jmecore.j2d.CollisionModelView;
import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.bratevo.app.yuanqi.mvp.presenter.RollIconPresenter;
import com.bratevo.app.yuanqi.mvp.view.DialogADView;
import com.bratevo.app.yuanqi.mvp.view.DialogPromptView;
import com.bratevo.app.yuanqi.mvp.view.DialogSetPowerView;
import com.bratevo.app.yuanqi.mvp.view.RollIconView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailElementAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailPendantAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailSpecialAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailWallAdapter;
import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.bean.SwitchEvent;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.util.DownloadSaveImg;
import com.bratevo.app.yuanqi.util.ImageUtil;
import com.bratevo.app.yuanqi.util.WallpaperUtils;
import com.bratevo.app.yuanqi.widget.DividerGridItemDecoration;
import com.bratevo.app.yuanqi.widget.dialog.DialogAdRemind;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.app.yuanqi.widget.dialog.DialogPrompt;
import com.bratevo.app.yuanqi.widget.dialog.DialogSetPower;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.common.GlobalConstance;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.bratevo.yqad.gdt.GdtRewardVideoAd;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.analytics.MobclickAgent;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's RollIconView and as the callback target for the ad, permission and
 * prompt dialogs it creates with this, so results from those dialogs come back into the methods
 * below rather than as return values; it also receives accelerometer events as a
 * SensorEventListener.
 */
public class NewRollIconActivity extends MVPBaseActivity<RollIconView, RollIconPresenter> implements RollIconView, DialogADView, SensorEventListener, DialogSetPowerView, DialogPromptView {


    /**
     * Host of the bouncing icons: updateCell clears and refills it with CollisionModelView
     * children, onSensorChanged passes tilt to it, and onDestroy recycles its children's bitmaps.
     */
    @BindView(R.id.collision_view)
    CollisionView collisionView;
    @BindView(R.id.iv_bg)
    ImageView bgImageView;

    public static final int IMAGE_REQUEST_CODE = 0x102;
    @BindView(R.id.Wallpaper)
    TextView wallpaper;
    @BindView(R.id.Element)
    TextView elementView;
    @BindView(R.id.element_icon)
    TextView elementIcon;
    @BindView(R.id.element_default)
    TextView elementDef;
    @BindView(R.id.Special)
    TextView special;
    @BindView(R.id.wallpaper_line)
    TextView LineWallpaper;
    @BindView(R.id.element_line)
    TextView LineElement;
    @BindView(R.id.special_line)
    TextView LineSpecial;
    @BindView(R.id.recyclerViewElement)
    RecyclerView recyclerViewElement;

    @BindView(R.id.Pendant)
    TextView pendant;

    @BindView(R.id.Pendant_line)
    TextView LinePendant;
    @BindView(R.id.recyclerViewPendant)
    RecyclerView recyclerViewPendant;

    /**
     * The three ad objects are created lazily in splashAdDialogShow, replaced there on each new
     * request and released in onDestroy, so any of them may still be null.
     */
    private CsjBannerNativeAd csjBannerNativeAd;//穿山甲原生广告组件
    private CsjRewardVideoAd csjRewardVideoAd;//穿山甲激励
    private GdtRewardVideoAd gdtRewardVideoAd;//广点通激励视频

    @BindView(R.id.recyclerViewBg)
    RecyclerView recyclerViewBg;

    @BindView(R.id.recyclerViewSpecial)
    RecyclerView recyclerViewSpecial;
    private FingerDetailWallAdapter fingerDetailWallAdapter;
    private FingerDetailElementAdapter fingerDetailElementAdapter;
    private FingerDetailSpecialAdapter fingerDetailSpecialAdapter;
    private FingerDetailPendantAdapter fingerDetailPendantAdapter;
    /**
     * Model id from the launching intent, 0 when the extra is absent; it is the argument to
     * loadModelData and is appended to the analytics point ids.
     */
    private int curId;
    private String curName;
    private ConnectivityManager connectivityManager; //用于查看网络状态
    @BindView(R.id.viewSetting)
    ConstraintLayout viewSetting;
    private SensorManager sensorManager;
    private Sensor defaultSensor;
    /**
     * Set to true by onActivityResult when the live wallpaper request returns; onResume reads it
     * and clears it before opening the success screen.
     */
    private Boolean isFinish = false;
    private final static String IMAGE_TYPE = "image/*";
    /**
     * Suffixes joined to the app's package name to form the service class names that
     * isFingerMagicRunning looks for before the desktop wallpaper is set.
     */
    public static final String MAGIC_WALLPAPER_RUNNING = ".ui.service.NewRollIconWallpaperService";
    public static final String FINGER_WALLPAPER_RUNNING = ".ui.service.FinerPaperService";
    /**
     * Last tapped wallpaper position, written by the wallpaper picker; lockAndPreview has a
     * parameter of the same name that shadows it.
     */
    private int type = 0;
    @BindView(R.id.more_element)
    LinearLayout moreElement;
    @BindView(R.id.flAd)
    FrameLayout flAd;
    /**
     * Written from the dialog callback onClicked and read in splashAdDialogShow and its ad
     * callbacks to choose setWallPaper for 1 or setLuckPage for 2; 0 runs neither.
     */
    private int tag = 0;//判断激励广告由哪个页面发起，0默认，1壁纸，2锁屏
    int curTab = 0;

    /**
     * Installed user apps offered as icons; filled by the worker thread started in
     * loadCollisionModelView, so it stays null until that thread reaches its first step.
     */
    private List<Tp3dModelResource> element = null;
    Model3dBean model3dBean;
    /**
     * Lists received in loadRollSuccess and null before it; wallpaperList has an empty placeholder
     * at index 0 standing for the gallery pick, so server wallpapers start at index 1. The choose
     * flags on these objects are the selection state that updateCell, setWallPaper and setLuckPage
     * read.
     */
    List<Tp3dModelResource> wallpaperList;
    List<Tp3dModelResource> elementList;
    List<Tp3dModelResource> dynamicList;
    List<Tp3dModelResource> pendantList;
    private int curPos = 0;
    private int curAdapter = 0;

    /**
     * Makes loadRollSuccess apply default selections and start the first downloads only on its
     * first call.
     */
    private boolean isFirstInto = true;

    @Override
    protected void layoutBeforeOperation() {
        super.layoutBeforeOperation();
        // Full-screen flag so the preview covers the status bar area; NotchScreenManager in
        // initView also extends it into a display cutout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initView() {
        // Missing extras give id 0 and a null name; both are only passed on to the presenter and
        // to analytics calls here.
        curId = getIntent().getIntExtra("id", 0);
        curName = getIntent().getStringExtra("name");
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        BuryPointService.getInstance().uploadMineBuryPoint("Roll_2d_Exposure", "【魔幻重力2D曝光数】", "Roll_2d_Exposure" + curId, "2D重力_曝光" + curId, context);

        //感应器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Accelerometer at SENSOR_DELAY_UI; onPause unregisters the listener and onResume
        // registers it again, so readings arrive only while the screen is in the foreground.
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);

        //桌面布局
        LinearLayoutManager layoutManagerWall = new LinearLayoutManager(this);
        // Wallpaper picker: horizontal list with 7dp item spacing; the element list below uses
        // 6dp, the pendant list 7dp and the effect list none.
        layoutManagerWall.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBg.setLayoutManager(layoutManagerWall);
        recyclerViewBg.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 7f)));
        fingerDetailWallAdapter = new FingerDetailWallAdapter();
        recyclerViewBg.setAdapter(fingerDetailWallAdapter);

        //元素布局
        LinearLayoutManager layoutManagerElement = new LinearLayoutManager(this);
        layoutManagerElement.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewElement.setLayoutManager(layoutManagerElement);
        recyclerViewElement.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 6f)));
        fingerDetailElementAdapter = new FingerDetailElementAdapter();
        recyclerViewElement.setAdapter(fingerDetailElementAdapter);

        LinearLayoutManager layoutManagerPendant = new LinearLayoutManager(this);
        layoutManagerPendant.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPendant.setLayoutManager(layoutManagerPendant);
        recyclerViewPendant.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 7f)));
        fingerDetailPendantAdapter = new FingerDetailPendantAdapter();
        recyclerViewPendant.setAdapter(fingerDetailPendantAdapter);

        LinearLayoutManager layoutManagerSpecial = new LinearLayoutManager(this);
        layoutManagerSpecial.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSpecial.setLayoutManager(layoutManagerSpecial);
        fingerDetailSpecialAdapter = new FingerDetailSpecialAdapter();
        recyclerViewSpecial.setAdapter(fingerDetailSpecialAdapter);

        //广告
        mPresenter.adSwitch("fangunbatubiao");

        // The tip dialog appears once: the flag is stored right after show, so later visits skip
        // it.
        if (!SPHelper.getInstance().getFalseBoolean("tipRoll")) {
            DialogIamgeTip dialog = new DialogIamgeTip(this);
            dialog.setImageTip(0);
            dialog.show();
            SPHelper.getInstance().put("tipRoll", true);
        }

        // The settings panel starts hidden; tvSetting shows it and the cancel and commit buttons
        // hide it again.
        viewSetting.setVisibility(View.GONE);
        // Model data and the app scan are started independently; updateCell uses app icons only
        // after one is chosen, so neither has to finish first.
        loadData();

        loadCollisionModelView();
    }

    /**
     * Requests the model detail for curId; this class consumes that data in loadRollSuccess.
     */
    public void loadData() {
        mPresenter.loadModelData(curId);
    }

    /**
     * Scans installed packages on a new thread, keeping the package query and icon loads off the
     * UI thread, and appends an entry to element for each user app that has an icon, stopping at
     * 40 entries. The entries carry only the ApplicationInfo; updateCell later loads the icon
     * again from it.
     */
    private void loadCollisionModelView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Kept if already present, so a second call would append to the existing list
                // rather than start over.
                if (element == null) {
                    element = new ArrayList<>();
                }
                PackageManager packageManager = getPackageManager();        //获得PackageManager对象
                List<PackageInfo> packagesInfos = packageManager.getInstalledPackages(0);
                // A null result is treated as no packages, so the loop does nothing.
                if (packagesInfos == null) {
                    packagesInfos = new ArrayList<>();
                }
                int iconSize = ViewUtils.dp2px(NewRollIconActivity.this, 60);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
                params.gravity = Gravity.CENTER;

                // A zero FLAG_SYSTEM bit marks an app that is not part of the system image; only
                // those become candidates.
                for (int i = 0, len = packagesInfos.size(); i < len; i++) {
                    //过滤系统应用
                    if ((packagesInfos.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        if (packagesInfos.get(i).applicationInfo.loadIcon(getPackageManager()) != null) {

                            Tp3dModelResource tp3dModelResource = new Tp3dModelResource();
                            tp3dModelResource.setPackageInfo(packagesInfos.get(i).applicationInfo);
                            element.add(tp3dModelResource);
                            // Cap at 40: with 55 qualifying apps, the first 40 in the order the
                            // package manager returned are kept and the loop ends.
                            if (element.size() >= 40) {
                                break;
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityTop(this.getClass(), this);

        // Re-registers the listener that onPause removed.
        sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI);

        // After the live wallpaper request, the success screen with type 2 opens only if a live
        // wallpaper from this package is now running and the SDK is above O_MR1; the flag is
        // cleared first so this runs at most once per return, and launch errors are swallowed.
        if (isFinish && WallpaperUtils.isLiveWallpaperRunning(context, context.getPackageName())) {
            isFinish = false;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                try {
                    Intent intent = new Intent();
                    intent.setClass(context, SetSuccessfulActivity.class);
                    intent.putExtra("type", 2);
                    ActivityUtil.openActivity(this, intent);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops tilt updates while the activity is not in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Wallpaper taps: position 0 is the gallery placeholder and opens the image chooser, whose
        // result lands in onActivityResult; any other position becomes the single selection, its
        // remote image is shown at once and its file is downloaded.
        fingerDetailWallAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            type = position;
            if (fingerDetailWallAdapter.getData().size() == 0) {
                return;
            }
            if (position == 0) {
                ImageUtils.chooseImage(NewRollIconActivity.this, false);
            } else {
                //点击状态判断————》
                for (int i = 0; i < wallpaperList.size(); i++) {
                    // Marks only the tapped index chosen, in wallpaperList and in the adapter data
                    // alike, so both agree whichever one later code reads.
                    if (i == position) {
                        wallpaperList.get(i).setChoose(true);
                        fingerDetailWallAdapter.getData().get(i).setChoose(true);
                    } else {
                        wallpaperList.get(i).setChoose(false);
                        fingerDetailWallAdapter.getData().get(i).setChoose(false);
                    }
                }

                //壁纸下载展示
                lockAndPreview(position, 0);
                // Shows the remote image right away; when the download finishes,
                // showDownloadSuccess replaces it with a bitmap made from the local file.
                ImageUtils.load(this, fingerDetailWallAdapter.getData().get(position).getImage(), bgImageView);
            }
        });

        // Element taps; the adapter shows either elementList (server images) or element (installed
        // apps), depending on the switch handled in onTabClicked, and the same position is used to
        // update the backing entry.
        fingerDetailElementAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            if (fingerDetailElementAdapter.getData().size() == 0) {
                return;
            }

            // Counts chosen items in whichever list is displayed, so the limits below apply per
            // list, not to the combined total.
            int chosenCount = 0;
            for (int i = 0; i < fingerDetailElementAdapter.getData().size(); i++) {
                if (fingerDetailElementAdapter.getData().get(i).isChoose()) {
                    chosenCount++;
                }
            }

            //点击状态判断————》
            if (!fingerDetailElementAdapter.getData().get(position).isChoose()) {
                // Selecting is refused once 20 are already chosen: with 20 chosen, tapping a 21st
                // shows the toast and changes nothing.
                if (chosenCount >= 20) {
                    ToastUtils.s(NewRollIconActivity.this, "最多可以添加20个元素！");
                    return;
                }
                fingerDetailElementAdapter.getData().get(position).setChoose(true);
                // An entry with package info is an installed app; its icon needs no download, so
                // the scene is rebuilt at once. A server element needs its file first, and
                // showDownloadSuccess calls updateCell when it arrives.
                if (fingerDetailElementAdapter.getData().get(position).getPackageInfo() != null) {
                    element.get(position).setChoose(true);
                    updateCell();
                } else {
                    elementList.get(position).setChoose(true);
                    //元素下载展示
                    lockAndPreview(position, 1);
                }
            } else {
                // At least one stays chosen: with 1 chosen, tapping it returns without changes.
                if (chosenCount <= 1) {
                    return;
                }
                fingerDetailElementAdapter.getData().get(position).setChoose(false);
                if (fingerDetailElementAdapter.getData().get(position).getPackageInfo() != null) {
                    element.get(position).setChoose(false);
                } else {
                    elementList.get(position).setChoose(false);
                }
                // Rebuilds right away on deselection for both kinds, since removing an icon needs
                // no download.
                updateCell();
            }
            fingerDetailElementAdapter.notifyDataSetChanged();
        });
        // Pendant taps act as a toggle with at most one chosen: the tapped item flips and every
        // other one is cleared. The tapped image is then downloaded even when it was just
        // deselected; showDownloadSuccess runs updateCell, which reads whichever pendant is still
        // chosen.
        fingerDetailPendantAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            if (fingerDetailPendantAdapter.getData().size() == 0) {
                return;
            }

            //点击状态判断————》
            for (int i = 0; i < fingerDetailPendantAdapter.getData().size(); i++) {
                if (i == position) {
                    if (pendantList.get(position).isChoose()) {
                        pendantList.get(i).setChoose(false);
                        fingerDetailPendantAdapter.getData().get(i).setChoose(false);
                    } else {
                        pendantList.get(i).setChoose(true);
                        fingerDetailPendantAdapter.getData().get(i).setChoose(true);
                    }
                } else {
                    pendantList.get(i).setChoose(false);
                    fingerDetailPendantAdapter.getData().get(i).setChoose(false);

                }
            }
            //元素下载展示
            lockAndPreview(position, 2);
            fingerDetailPendantAdapter.notifyDataSetChanged();
        });
        // Effect taps flip only the tapped item's flag in the adapter data, so several effects can
        // be chosen at once; nothing is downloaded and the scene is not rebuilt.
        fingerDetailSpecialAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            if (fingerDetailSpecialAdapter.getData().size() == 0) {
                return;
            }

            //点击状态判断————》
            if (!fingerDetailSpecialAdapter.getData().get(position).isChoose()) {
                fingerDetailSpecialAdapter.getData().get(position).setChoose(true);
            } else {
                fingerDetailSpecialAdapter.getData().get(position).setChoose(false);
            }
            fingerDetailSpecialAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Shows the loading dialog and asks the presenter to download the tapped item's image, where
     * kind 0 is wallpaper, 1 element and 2 pendant; the same kind and position come back to
     * showDownloadSuccess or showDownloadFailed, which close the dialog. Callers pass only these
     * three kinds.
     */
    private void lockAndPreview(int position, int type) {
        showLoadingDialog();
        if (type == 0) {
            mPresenter.downloadImage(fingerDetailWallAdapter.getData().get(position).getImage(), type, position);
        } else if (type == 1) {
            mPresenter.downloadImage(fingerDetailElementAdapter.getData().get(position).getImage(), type, position);
        } else if (type == 2) { //气泡
            mPresenter.downloadImage(fingerDetailPendantAdapter.getData().get(position).getImage(), type, position);
        }
    }

    @Override
    public void onDestroy() {
        // Releases whichever ad objects were created, then recycles the bitmaps held by the icon
        // views before the base teardown.
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        if (gdtRewardVideoAd != null) {
            gdtRewardVideoAd.onDestroy();
        }
        for (int i = 0; i < collisionView.getChildCount(); i++) {
            if (collisionView.getChildAt(i) instanceof ImageView) {
                ImageUtil.recycleBitmap((ImageView) collisionView.getChildAt(i));
            }
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_roll_icon;
    }

    @Override
    protected RollIconPresenter createPresenter() {
        return new RollIconPresenter();
    }

    /**
     * Opens the splash screen with back set to false.
     */
    @Override
    protected void gotoAdv() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }


    /**
     * Tab buttons switch which picker is visible: the selected tab gets its underline and orange
     * text, the others turn dark with hidden underlines, and only its RecyclerView is shown. The
     * icon/default switch row moreElement is visible only on the element tab.
     */
    @OnClick({R.id.wallpaper_layout, R.id.Wallpaper, R.id.element_layout, R.id.Element, R.id.special_layout, R.id.Special, R.id.btn_cancel, R.id.btn_commit, R.id.element_icon, R.id.element_default, R.id.pendant_layout, R.id.Pendant})
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.Wallpaper:
            case R.id.wallpaper_layout:
                LineWallpaper.setVisibility(View.VISIBLE);
                LineSpecial.setVisibility(View.INVISIBLE);
                LineElement.setVisibility(View.INVISIBLE);
                LinePendant.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.orange));
                elementView.setTextColor(getResources().getColor(R.color.black211));
                special.setTextColor(getResources().getColor(R.color.black211));
                pendant.setTextColor(getResources().getColor(R.color.black211));
                recyclerViewBg.setVisibility(View.VISIBLE);
                recyclerViewSpecial.setVisibility(View.GONE);
                recyclerViewElement.setVisibility(View.GONE);
                recyclerViewPendant.setVisibility(View.GONE);
                moreElement.setVisibility(View.INVISIBLE);
                break;
            case R.id.Element:
            case R.id.element_layout:
                LineWallpaper.setVisibility(View.INVISIBLE);
                LineSpecial.setVisibility(View.INVISIBLE);
                LineElement.setVisibility(View.VISIBLE);
                LinePendant.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.black211));
                elementView.setTextColor(getResources().getColor(R.color.orange));
                special.setTextColor(getResources().getColor(R.color.black211));
                pendant.setTextColor(getResources().getColor(R.color.black211));
                recyclerViewBg.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.GONE);
                recyclerViewElement.setVisibility(View.VISIBLE);
                recyclerViewPendant.setVisibility(View.GONE);
                moreElement.setVisibility(View.VISIBLE);
                break;
            case R.id.pendant_layout:
            case R.id.Pendant:
                LineWallpaper.setVisibility(View.INVISIBLE);
                LineSpecial.setVisibility(View.INVISIBLE);
                LineElement.setVisibility(View.INVISIBLE);
                LinePendant.setVisibility(View.VISIBLE);
                moreElement.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.black211));
                elementView.setTextColor(getResources().getColor(R.color.black211));
                special.setTextColor(getResources().getColor(R.color.black211));
                pendant.setTextColor(getResources().getColor(R.color.orange));
                recyclerViewBg.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.GONE);
                recyclerViewElement.setVisibility(View.GONE);
                recyclerViewPendant.setVisibility(View.VISIBLE);
                break;
            case R.id.special_layout:
            case R.id.Special:
                LineWallpaper.setVisibility(View.INVISIBLE);
                LineSpecial.setVisibility(View.VISIBLE);
                LineElement.setVisibility(View.INVISIBLE);
                LinePendant.setVisibility(View.INVISIBLE);
                moreElement.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.black211));
                elementView.setTextColor(getResources().getColor(R.color.black211));
                special.setTextColor(getResources().getColor(R.color.orange));
                pendant.setTextColor(getResources().getColor(R.color.black211));
                recyclerViewBg.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.VISIBLE);
                recyclerViewElement.setVisibility(View.GONE);
                recyclerViewPendant.setVisibility(View.GONE);
                break;
            // Cancel makes the first item of each list the only choice again (for wallpapers the
            // first real one, slot 1 after the gallery placeholder; no app icon) and redraws the
            // background from that wallpaper's downloaded file.
            case R.id.btn_cancel:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_cancel_gravity", curName);

                for (int i = 0; elementList != null && i < elementList.size(); i++) {
                    elementList.get(i).setChoose(i == 0);
                }

                for (int i = 0; element != null && i < element.size(); i++) {
                    element.get(i).setChoose(false);
                }

                for (int i = 0; wallpaperList != null && i < wallpaperList.size(); i++) {
                    wallpaperList.get(i).setChoose(i == 1);
                }

                for (int i = 0; dynamicList != null && i < dynamicList.size(); i++) {
                    dynamicList.get(i).setChoose(i == 0);
                }

                for (int i = 0; pendantList != null && i < pendantList.size(); i++) {
                    pendantList.get(i).setChoose(i == 0);
                }


                // Reset flags are pushed back into the adapters so the pickers redraw with the new
                // choices; the element picker goes back to elementList even if it was showing
                // installed apps.
                fingerDetailWallAdapter.setNewInstance(wallpaperList);
                fingerDetailElementAdapter.setNewInstance(elementList);
                fingerDetailSpecialAdapter.setNewInstance(dynamicList);
                fingerDetailPendantAdapter.setNewInstance(pendantList);

                Bitmap bitmap = null;
                try {
                    // Needs a real wallpaper at index 1 with a downloaded file; with only the
                    // placeholder, get(1) throws and the exception is caught, leaving the current
                    // background.
                    bitmap = FingerMagicUtils.createBitmap(wallpaperList.get(1).getLocalUrl(), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    bgImageView.setImageBitmap(bitmap);
                }

                viewSetting.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Choices already took effect in the preview as they were made, so confirming only
                // logs the event and closes the panel.
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_ok_gravity", curName);
                viewSetting.setVisibility(View.GONE);
                break;
            case R.id.element_default:
                // A non-null tag on elementIcon marks that the element picker shows installed
                // apps; tapping default clears it, swaps the colors and shows elementList again.
                // Repeated taps in the same mode do nothing.
                if (elementIcon.getTag() != null) {
                    elementIcon.setTextColor(Color.parseColor("#7E7E7E"));
                    elementDef.setTextColor(Color.parseColor("#FFBF88"));
                    elementIcon.setTag(null);
                    fingerDetailElementAdapter.setNewInstance(elementList);
                }
                break;
            case R.id.element_icon:
                if (elementIcon.getTag() == null) {
                    elementDef.setTextColor(Color.parseColor("#7E7E7E"));
                    elementIcon.setTextColor(Color.parseColor("#FFBF88"));
                    elementIcon.setTag(1);
                    // Shows the installed-app entries gathered in loadCollisionModelView; their
                    // package info routes taps on them to the no-download branch of the element
                    // listener.
                    fingerDetailElementAdapter.setNewInstance(element);
                }
                break;
        }
    }

    @OnClick({R.id.ivBack, R.id.tvSetLock, R.id.tvSetWallpaper, R.id.tvSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The lock screen path needs an active network, then the overlay permission: the
            // permission dialog appears until onClickedSet has stored its flag, and later presses
            // show it again on API 23+ while overlays are not allowed. With permission granted, a
            // reward-ad reminder with tag 2 is shown when ads are enabled, otherwise setLuckPage
            // runs directly.
            case R.id.tvSetLock:
                //检查网络连接，返回ConnectivityManager对象,通过系统服务，获取连接管理器对象。
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null active network info means no network is currently connected.
                if (connectivityManager.getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "检查网络连接是否打开", Toast.LENGTH_SHORT).show();
                } else {
                    MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_lock_gravity2d", curName);
                    BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Locks_Screen_Click", "【设置锁屏点击数】", "SetLockScreen" + curId, "魔幻重力_锁屏_" + curId, context);
                    if (!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")) {
                        DialogSetPower dialog = new DialogSetPower(this, this);
                        dialog.show();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) { //判断是否开启了悬浮窗口
                            DialogSetPower dialog = new DialogSetPower(this, this);
                            dialog.show();
                        } else {
                            if (GlobalConstance.getAdToggle()) {
                                DialogAdRemind dialog = new DialogAdRemind(this, this);
                                dialog.setTag(2);
                                dialog.show();
                            } else {
                                // All three lists are set only in loadRollSuccess; wallpaperList
                                // and dynamicList are never null after that, but elementList may
                                // be, which blocks applying.
                                if (wallpaperList != null && elementList != null && dynamicList != null) {
                                    setLuckPage();
                                }
                            }
                        }
                    }
                }
                break;
            // Desktop path: after the network check, if another wallpaper service of this app is
            // running a prompt dialog asks first (tag 0 for one service, 1 for the other);
            // confirming continues in promptOnClicked with the same ad-or-apply step used here.
            case R.id.tvSetWallpaper:
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "检查网络连接是否打开", Toast.LENGTH_SHORT).show();
                } else {
                    if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + FINGER_WALLPAPER_RUNNING)) {
                        DialogPrompt dialog = new DialogPrompt(this, this);
                        dialog.setTag(0);
                        dialog.show();
                    } else if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + MAGIC_WALLPAPER_RUNNING)) {
                        DialogPrompt dialog = new DialogPrompt(this, this);
                        dialog.setTag(1);
                        dialog.show();
                    } else {
                        MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_desktop_gravity", curName);
                        if (GlobalConstance.getAdToggle()) {//广告开关是否开启
                            DialogAdRemind dialog = new DialogAdRemind(this, this);
                            dialog.setTag(1);
                            dialog.show();
                        } else {
                            if (wallpaperList != null && elementList != null && dynamicList != null) {
                                setWallPaper();
                            }
                        }
                    }
                }
                break;
            case R.id.tvSetting:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_unique_gravity", curName);
                BuryPointService.getInstance().uploadMineBuryPoint("Individualization_Click", "【个性化点击数】", "IndividualizationClick", "魔幻重力_个性化_", context);
                // Opens the customization panel that holds the pickers.
                viewSetting.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Handles two results. A gallery pick puts the image path into the placeholder at index 0 of
     * wallpaperList and the adapter data, shows it as background and records it app-wide, then
     * makes index 0 the only chosen wallpaper. The live wallpaper request only sets isFinish,
     * whatever its result code, and onResume checks whether the wallpaper is actually running.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                            String imagePath = media.getRealPath();
                            // wallpaperList holds at least the placeholder after loadRollSuccess,
                            // so this check matters only for an empty list.
                            if (wallpaperList.size() != 0) {
                                wallpaperList.get(0).setLocalUrl(imagePath);
                                fingerDetailWallAdapter.getData().get(0).setLocalUrl(imagePath);
                                wallpaperList.get(0).setImage(imagePath);
                                wallpaperList.get(0).setChoose(true);
                                fingerDetailWallAdapter.notifyDataSetChanged();
                                // decodeFile returns null for an unreadable file, which clears the
                                // background.
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                bgImageView.setImageBitmap(bitmap);
                            }
                            // If several images come back, each is processed in turn and the last
                            // one ends up as background and recorded path.
                            YuanQiApp.setGifPath(imagePath);
                        }
                        // The exclusive selection is set after the loop so that index 0 is the
                        // only chosen entry, clearing any server wallpaper chosen before.
                        for (int i = 0; i < wallpaperList.size(); i++) {
                            if (i == 0) {
                                wallpaperList.get(i).setChoose(true);
                                fingerDetailWallAdapter.getData().get(i).setChoose(true);
                            } else {
                                wallpaperList.get(i).setChoose(false);
                                fingerDetailWallAdapter.getData().get(i).setChoose(false);
                            }
                        }
                    } else {
                        ToastUtils.s(context, "获取的图片路径为空");
                    }
                    break;
            }
        }
        if (requestCode == WallpaperUtils.REQUEST_LIVE_WALLPAPER) {
            isFinish = true;
        }
    }

    /**
     * Finds the first chosen wallpaper and passes its image value to changePaper with mode 4; for
     * a gallery pick that value is the local path written in onActivityResult, for a server item
     * the remote image, and an empty string when none is chosen.
     */
    private void showLockSuccessDialog() {
        String localUrl = "";
        if (wallpaperList != null && wallpaperList.size() > 0) {
            for (int i = 0; i < wallpaperList.size(); i++) {
                if (wallpaperList.get(i).isChoose()) {
                    localUrl = wallpaperList.get(i).getImage();
                    break;
                }
            }
        }
        WallpaperUtils.getInstance().changePaper(this, 4, localUrl);
    }

    /**
     * Opens the success screen with the given type as an extra.
     */
    private void showLockSuccessDialog(int type) {
        ActivityUtil.openActivity(this, SetSuccessfulActivity.class, "type", type);
    }

    /**
     * Load failures are ignored; the pickers stay empty.
     */
    @Override
    public void loadRollFail(String msg) {
    }

    /**
     * Stores the lists, inserts the gallery placeholder and replaces null wallpaper, pendant and
     * effect lists with empty ones; elementList may stay null. The first element and first effect
     * are preselected and all four adapters are bound. On the first call only, wallpaper index 1,
     * the first server wallpaper, is selected and downloaded, and each chosen element is
     * downloaded; the downloads complete in showDownloadSuccess, which draws the background and
     * icons.
     */
    @Override
    public void loadRollSuccess(ModelDetailBean dataBeans) {
        MobclickAgent.onEvent(MainActivity.getInstance(), "visit_details_gravity", curName);
        elementList = dataBeans.getElementList();
        Tp3dModelResource galleryPlaceholder = new Tp3dModelResource();
        wallpaperList = dataBeans.getWallpaperList();
        if (wallpaperList == null) {
            wallpaperList = new ArrayList<>();
        }
        // Shifts server wallpapers up by one: a response with wallpapers A and B becomes
        // [placeholder, A, B].
        wallpaperList.add(0, galleryPlaceholder);
        dynamicList = dataBeans.getDynamicList();
        pendantList = dataBeans.getPendantList();
        if (pendantList == null) {
            pendantList = new ArrayList<>();
        }
        if (dynamicList == null) {
            dynamicList = new ArrayList<>();
        }

        if (elementList != null && elementList.size() != 0) {
            elementList.get(0).setChoose(true);
        }

        if (dynamicList != null && dynamicList.size() != 0) {
            dynamicList.get(0).setChoose(true);
        }

        fingerDetailWallAdapter.setNewInstance(wallpaperList);
        fingerDetailElementAdapter.setNewInstance(elementList);
        fingerDetailPendantAdapter.setNewInstance(pendantList);
        fingerDetailSpecialAdapter.setNewInstance(dynamicList);

        if (isFirstInto) {
            // Size above 1 means at least one real wallpaper besides the placeholder. This
            // download runs without the loading dialog that lockAndPreview shows.
            if (fingerDetailWallAdapter.getData().size() > 1) {
                mPresenter.downloadImage(fingerDetailWallAdapter.getData().get(1).getImage(), 0, 1);
                fingerDetailWallAdapter.getData().get(1).setChoose(true);
                fingerDetailWallAdapter.notifyDataSetChanged();
            }

            if (fingerDetailElementAdapter.getData().size() > 0) {

                fingerDetailElementAdapter.getData().get(0).setChoose(true);
                fingerDetailElementAdapter.notifyDataSetChanged();

                // Only entry 0 was just marked, so this normally starts a single element download
                // at index 0, sent with kind 1.
                for (int i = 0; i < elementList.size(); i++) {
                    if (elementList.get(i).isChoose()) {
                        //元素下载展示
                        mPresenter.downloadImage(fingerDetailElementAdapter.getData().get(i).getImage(), 1, i);
                    }
                }
            }

            // Marks the first effect in the adapter data; dynamicList's first item was already
            // marked above.
            if (fingerDetailSpecialAdapter.getData().size() > 0) {
                fingerDetailSpecialAdapter.getData().get(0).setChoose(true);
                fingerDetailSpecialAdapter.notifyDataSetChanged();
            }
            // Cleared so later calls keep the user's choices and do not restart downloads.
            isFirstInto = false;
        }
    }

    @Override
    public void rollIconShowAd(boolean isShow) {
    }

    /**
     * Download results are moved onto the UI thread because they touch views; position indexes
     * both the backing list and the adapter data for the given kind.
     */
    @Override
    public void showDownloadSuccess(int type, File file, int position) {
        runOnUiThread(() -> {
            dismissLoadingDialog();
            // A new pendant file changes the top image that updateCell attaches to every icon.
            if (type == 2) {
                pendantList.get(position).setLocalUrl(file.getAbsolutePath());
                fingerDetailPendantAdapter.getData().get(position).setLocalUrl(file.getAbsolutePath());
                updateCell();
            } else if (type == 0) {
                wallpaperList.get(position).setLocalUrl(file.getAbsolutePath());
                fingerDetailWallAdapter.getData().get(position).setLocalUrl(file.getAbsolutePath());
                // Records the downloaded wallpaper path app-wide, as onActivityResult does for
                // gallery picks.
                YuanQiApp.setGifPath(file.getAbsolutePath());

                // A null bitmap leaves the previous background in place.
                Bitmap bitmap = FingerMagicUtils.createBitmap(file.getAbsolutePath(), this);
                if (bitmap != null) {
                    bgImageView.setImageBitmap(bitmap);
                }
            } else if (type == 1) {
                // Once the local path is set, updateCell can include this element, which it skips
                // while the path is null.
                elementList.get(position).setLocalUrl(file.getAbsolutePath());
                fingerDetailElementAdapter.getData().get(position).setLocalUrl(file.getAbsolutePath());
                updateCell();
            }
        });
    }

    /**
     * Rebuilds the scene from current choices: the chosen pendant's local path becomes the top
     * image, chosen server elements and then chosen installed apps form the icon list, old bitmaps
     * are recycled, the views are cleared and createNewWorld is called, the list is padded to 10,
     * and one CollisionModelView is added per entry.
     */
    public void updateCell() {
        String topImageUrl = null;
        if (pendantList != null) {
            // No break, so if several pendants were chosen the last one wins; the pendant listener
            // keeps at most one.
            for (int i = 0; i < pendantList.size(); i++) {
                if (pendantList.get(i).isChoose()) {
                    topImageUrl = pendantList.get(i).getLocalUrl();
                }
            }
        }

        List<Tp3dModelResource> resourceList = new ArrayList<>();
        if (elementList != null) {
            for (int i = 0; i < elementList.size(); i++) {
                if (elementList.get(i).isChoose()) {
                    resourceList.add(elementList.get(i));
                }
            }
        }

        if (element != null) {
            for (int i = 0; i < element.size(); i++) {
                if (element.get(i).isChoose()) {
                    resourceList.add(element.get(i));
                }
            }
        }
        // Icon views are 60dp square and centered in the container.
        int iconSize = ViewUtils.dp2px(NewRollIconActivity.this, 60);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
        params.gravity = Gravity.CENTER;
        // Bitmaps are recycled while the children are still attached, since removeAllViews drops
        // the references.
        for (int i = 0; i < collisionView.getChildCount(); i++) {
            if (collisionView.getChildAt(i) instanceof ImageView) {
                ImageUtil.recycleBitmap((ImageView) collisionView.getChildAt(i));
            }
        }

        collisionView.removeAllViews();
        // createNewWorld runs after the old views are gone and before any new view is added.
        collisionView.createNewWorld();

        // 元素不足10个时重复填充，使总数达到10个
        if (resourceList.size() != 0 && resourceList.size() < 10) {
            // Pads a short list to 10 by cycling through it: with A, B, C, length starts at 3 and
            // copies A, B, C, A, B, C, A are added, giving 10; with one entry, 9 copies are added.
            // The 100-round outer bound only caps the loop; an empty list or one with 10 or more
            // entries is left unchanged.
            List<Tp3dModelResource> infoList = new ArrayList<>();
            int length = resourceList.size();
            all:
            for (int j = 0; j < 100; j++) {
                for (int i = 0; i < resourceList.size(); i++) {
                    length++;
                    infoList.add(resourceList.get(i));
                    if (length == 10) {
                        break all;
                    }
                }
            }
            // Copies go after the originals, so the originals are placed first.
            resourceList.addAll(infoList);
        }

        for (int i = 0; i < resourceList.size(); i++) {
            CollisionModelView modelView = new CollisionModelView(this);
            // Installed apps are drawn from their launcher icon through the package manager and
            // are always added.
            if (resourceList.get(i).getPackageInfo() != null) {
                modelView.setImageDrawable(resourceList.get(i).getPackageInfo().loadIcon(getPackageManager()));
                if (StringUtils.isNotEmpty(topImageUrl)) {
                    modelView.setTopImageUrl(topImageUrl);
                }
                collisionView.addView(modelView, params);
            } else {
                // Server elements without a local file are skipped together with their padded
                // copies, so fewer than 10 icons can appear while downloads are pending.
                if (resourceList.get(i).getLocalUrl() == null) {
                    continue;
                }
                modelView.setImageDrawable(DownloadSaveImg.iconDrawable(resourceList.get(i).getLocalUrl(), this));
                if (StringUtils.isNotEmpty(topImageUrl)) {
                    modelView.setTopImageUrl(topImageUrl);
                }
                collisionView.addView(modelView, params);
            }
        }
    }

    /**
     * Only closes the loading dialog; the item stays marked chosen without a local path, and
     * updateCell and the element gathering in the apply methods skip it.
     */
    @Override
    public void showDownloadFailed(int type, String msg, int position) {
        dismissLoadingDialog();
    }


    /**
     * Continues the apply flow once the ad config is known. With an ad to show and a pending tag,
     * a reward video is created for the provider named by adType, any previous instance destroyed
     * first, and the apply action runs when the ad reports a successful load; a failed load only
     * closes the dialog, so nothing is applied. Without an ad, or with tag 0, the action runs at
     * once.
     */
    @Override
    public void splashAdDialogShow(boolean isShow, String adType) {
        showLoadingDialog();
        if (isShow && tag != 0) {

            // "chuanshanjia" selects the CsjRewardVideoAd branch; any other value takes the
            // GdtRewardVideoAd branch.
            if (adType.equals("chuanshanjia")) {

                if (csjRewardVideoAd != null) {
                    csjRewardVideoAd.onDestroy();
                    csjRewardVideoAd = null;
                }

                // Passes 1 for a wallpaper request and 2 for anything else.
                csjRewardVideoAd = new CsjRewardVideoAd(this, (tag == 1) ? 1 : 2);
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        // The action is tied to the load callback, not to onLoadRewardCallBack,
                        // which does nothing here.
                        dismissLoadingDialog();
                        if (tag == 1) {
                            setWallPaper();
                        }
                        if (tag == 2) {
                            setLuckPage();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onLoadRewardCallBack() {

                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView nativeExpressADView) {
                    }
                });

            } else {
                if (gdtRewardVideoAd != null) {
                    gdtRewardVideoAd.onDestroy();
                    gdtRewardVideoAd = null;
                }

                gdtRewardVideoAd = new GdtRewardVideoAd(context, (tag == 1) ? 1 : 2);
                gdtRewardVideoAd.executeCallback(new OnAdLoadCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        dismissLoadingDialog();
                        if (tag == 1) {
                            setWallPaper();
                        }
                        if (tag == 2) {
                            setLuckPage();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView nativeExpressADView) {
                    }
                });
            }

        } else {
            // No ad: apply straight away according to tag; tag 0 applies nothing.
            dismissLoadingDialog();
            if (tag == 1) {
                setWallPaper();
            }
            if (tag == 2) {
                setLuckPage();
            }
        }
    }

    /**
     * Passes tilt to the scene: x is negated and y doubled, so a reading of (3.0, 4.9) becomes
     * (-3.0, 9.8). Events of other sensor types are ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = -event.values[0];
            float y = event.values[1] * 2;

            collisionView.onSensorChanged(x, y);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Remembers which flow the ad reminder belongs to (1 desktop, 2 lock screen) before asking for
     * the ad config, because splashAdDialogShow reads this.tag to choose the action.
     */
    @Override
    public void onClicked(DialogAdRemind dialog, Integer tag) {
        this.tag = tag;
        mPresenter.loadAdConfig();
    }

    /**
     * Closing the reminder applies nothing.
     */
    @Override
    public void onChanel(DialogAdRemind dialog, Integer tag) {
    }


    // >>>>>>>>>>>>>>>设置双层壁纸接口实现类>>>>>>>>>>>>>
    private void setWallPaper() {
        // Persists the desktop setup under SPHelper keys, then starts the wallpaper change and
        // posts SwitchEvent(1) on RxBus. The keys hold the chosen wallpaper file, the JSON list of
        // element paths and app markers, the first chosen effect as JSON, the chosen pendant file
        // or an empty string, and switch_roll_icon set to 1.
        String localUrlWall = "";
        if (wallpaperList != null) {
            for (int i = 0; i < wallpaperList.size(); i++) {
                if (wallpaperList.get(i).isChoose()) {
                    // Only a chosen wallpaper with a non-empty local path is stored; if its
                    // download has not finished, the key keeps its previous value. If several were
                    // chosen, the last one is stored.
                    if (wallpaperList != null && wallpaperList.get(i).getLocalUrl() != null && wallpaperList.get(i).getLocalUrl().length() != 0) {
                        localUrlWall = wallpaperList.get(i).getLocalUrl();
                        SPHelper.getInstance().put("ICON_ROLL_BG_SURE", localUrlWall + "");
                    }
                }
            }
        }

        List<String> elementPaths = new ArrayList<>();
        if (elementList != null) {
            for (int i = 0; i < elementList.size(); i++) {
                // Server elements count only once downloaded.
                if (elementList.get(i).isChoose() && elementList.get(i).getLocalUrl() != null) {
                    elementPaths.add(elementList.get(i).getLocalUrl());
                }
            }
        }

        if (element != null) {
            for (int i = 0; i < element.size(); i++) {
                if (element.get(i).isChoose()) {
                    // Installed apps are stored as a marker instead of a file: package a.b becomes
                    // "app_a.b".
                    elementPaths.add("app_" + element.get(i).getPackageInfo().packageName);
                }
            }
        }

        // With nothing chosen the previous element list stays stored; otherwise it is written as a
        // JSON array such as ["/x/e1.png","app_a.b"].
        if (elementPaths.size() != 0) {
            Gson gson = new Gson();
            String listStr = gson.toJson(elementPaths);
            SPHelper.getInstance().put("ICON_ROLL_IMG_SURE", listStr);
        }

        Tp3dModelResource effectConfig = null;

        if (dynamicList != null && dynamicList != null) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).isChoose()) {
                    // Only the first chosen effect is kept, even though the effect picker allows
                    // several.
                    effectConfig = dynamicList.get(i);
                    break;
                }
            }
        }

        // With no effect chosen the stored config is left as it was.
        if (effectConfig != null) {
            Gson gson = new Gson();
            String listStr = gson.toJson(effectConfig);
            SPHelper.getInstance().put("ICON_ROLL_CONFIG_SURE", listStr);
        }

        Boolean isPao = false;
        if (pendantList != null) {
            for (int i = 0; i < pendantList.size(); i++) {
                if (pendantList.get(i).isChoose() && pendantList.get(i).getLocalUrl() != null) {
                    SPHelper.getInstance().put("ICON_ROLL_PAOPAO_SURE", pendantList.get(i).getLocalUrl());
                    isPao = true;
                }
            }
        }

        // Cleared when no downloaded pendant is chosen, so an earlier pendant is not shown.
        if (!isPao) {
            SPHelper.getInstance().put("ICON_ROLL_PAOPAO_SURE", "");
        }

        SPHelper.getInstance().put("switch_roll_icon", 1);
        MobclickAgent.onEvent(MainActivity.getInstance(), "use_desktop_gravity", curName);

        // Calls the no-argument overload, which starts the wallpaper change.
        showLockSuccessDialog();
        BuryPointService.getInstance().uploadBuryPoint("Use_Success", "【状态变更】应用成功", "RollTouch_" + curId, "重力_" + curId);
        BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Wallpaper_Success", "【设置壁纸成功数】", "SetWallpaperSuccess" + curId, "魔幻重力_壁纸_" + curId, context);
        RxBus.getInstance().post(new SwitchEvent(1));
    }

    // >>>>>>>>>>>>>>>设置锁屏壁纸接口实现类>>>>>>>>>>>>>
    private void setLuckPage() {
        // Builds the lock screen model: cover is the local path of the last chosen wallpaper,
        // elements are gathered as in setWallPaper, the pendant and effect keys are stored, and a
        // Model3dBean with cover, count 20, model type 4 and one type 3 resource per element path
        // is handed to JME3DLockCore, which is then told to show its locker service. The element
        // list key that setWallPaper writes is not written here. The success screen opens with
        // type 1.
        String cover = "";
        if (wallpaperList != null) {
            for (int i = 0; i < wallpaperList.size(); i++) {
                if (wallpaperList.get(i).isChoose()) {
                    // cover may be null when the chosen wallpaper has no downloaded file.
                    cover = wallpaperList.get(i).getLocalUrl();
                }
            }
        }

        Boolean isPao = false;
        if (pendantList != null) {
            for (int i = 0; i < pendantList.size(); i++) {
                // Here a chosen pendant is stored even when its local path is null.
                if (pendantList.get(i).isChoose()) {
                    SPHelper.getInstance().put("ICON_ROLL_PAOPAO_SURE", pendantList.get(i).getLocalUrl());
                    isPao = true;
                }
            }
        }

        if (!isPao) {
            SPHelper.getInstance().put("ICON_ROLL_PAOPAO_SURE", "");
        }

        List<String> elementPaths = new ArrayList<>();
        if (elementList != null) {
            for (int i = 0; i < elementList.size(); i++) {
                if (elementList.get(i).isChoose() && elementList.get(i).getLocalUrl() != null) {
                    elementPaths.add(elementList.get(i).getLocalUrl());
                }
            }
        }

        if (element != null) {
            for (int i = 0; i < element.size(); i++) {
                if (element.get(i).isChoose()) {
                    elementPaths.add("app_" + element.get(i).getPackageInfo().packageName);
                }
            }
        }


        Tp3dModelResource effectConfig = null;
        if (dynamicList != null) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).isChoose()) {
                    effectConfig = dynamicList.get(i);
                    break;
                }
            }
        }
        if (effectConfig != null) {
            Gson gson = new Gson();
            String listStr = gson.toJson(effectConfig);
            SPHelper.getInstance().put("ICON_ROLL_CONFIG_SURE", listStr);
        }

        Model3dBean lockModel = new Model3dBean();
        lockModel.setCover(cover);
        lockModel.setCount(20);
        lockModel.setModelType(4);

        List<Tp3dModelResource> dataBeansList = new ArrayList<>();
        for (int i = 0; i < elementPaths.size(); i++) {
            Tp3dModelResource dataBeansTp3d = new Tp3dModelResource();
            dataBeansTp3d.setType(3);
            // Each path, including "app_" markers, becomes the url of a resource.
            dataBeansTp3d.setUrl(elementPaths.get(i));
            dataBeansList.add(dataBeansTp3d);
        }
        lockModel.setTp3dModelResourceList(dataBeansList);

        MobclickAgent.onEvent(MainActivity.getInstance(), "use_lock_gravity2d", curName);

        // The model is set before the locker service is enabled.
        JME3DLockCore.sharedCore().setModel3d(lockModel);
        JME3DLockCore.sharedCore().setShowLockerService(true);
        showLockSuccessDialog(1);
        BuryPointService.getInstance().uploadBuryPoint("Use_Success", "【状态变更】应用成功", "RollTouch_" + curId, "重力_" + curId);
        BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Lock_Screen_Success", "【设置锁屏成功数】", "SetLockScreenSuccess" + curId, "壁纸详情_锁屏_" + curId, context);
    }

    // >>>>>>>>>>>>>>>进入java代码跳转开权限>>>>>>>>>>>>>
    @Override
    public void onClickedSet(DialogSetPower dialog, Integer tag) {
        // Handles the permission dialog's confirm: the first confirm stores the flag and opens the
        // overlay permission request through WindowPermissionCheck; later confirms only run the
        // permission check.
        if (!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")) {
            SPHelper.getInstance().put("tipWeight3D_permission", true);
            WindowPermissionCheck.applyWindowPermission(NewRollIconActivity.this);
        } else {
            if (!WindowPermissionCheck.checkPermission(this)) {
            }
        }
    }

    @Override
    public void onChanelSet(DialogSetPower dialog, Integer tag) {
    }

    /**
     * Confirming the prompt about an already running wallpaper service continues the desktop flow:
     * the reward-ad reminder with tag 1 when ads are on, otherwise setWallPaper once the lists are
     * loaded.
     */
    @Override
    public void promptOnClicked(DialogPrompt dialog, int tag) {
        MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_desktop_gravity", curName);


        if (GlobalConstance.getAdToggle()) {//广告开关是否开启
            DialogAdRemind dialogRemind = new DialogAdRemind(this, this);
            dialogRemind.setTag(1);
            dialogRemind.show();
        } else {
            if (wallpaperList != null && elementList != null && dynamicList != null) {
                setWallPaper();
            }
        }
    }

    /**
     * Dismissing the prompt leaves the running wallpaper untouched.
     */
    @Override
    public void promptOnChanel(DialogPrompt dialog, int tag) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
