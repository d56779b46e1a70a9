/*
 * Builds a fingertip-effect wallpaper from three horizontal lists: backgrounds, particle elements
 * and effects. The presenter loads the model's data into loadFingerSuccess. Taps ask it to
 * download images, and showDownloadSuccess passes each local file to FingerMagicUtils so the live
 * preview updates. Each list item holds its own isChoose flag, and those flags are the state the
 * handlers share; slot 0 of the background list is a blank placeholder that opens the gallery.
 * Applying checks the network and which wallpaper service is running, may show an ad dialog, and
 * ends in setWallpaper, which saves the choices to preferences and changes the wallpaper.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bratevo.app.common.utils.file.RxBus;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.YuanQiApp;
import com.bratevo.app.yuanqi.mvp.presenter.FingerDetailPresenter;
import com.bratevo.app.yuanqi.mvp.view.DialogADView;
import com.bratevo.app.yuanqi.mvp.view.DialogPromptView;
import com.bratevo.app.yuanqi.mvp.view.FingerDetailView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailElementAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailSpecialAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerDetailWallAdapter;
import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.bean.SwitchEvent;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.util.ImageUtil;
import com.bratevo.app.yuanqi.util.WallpaperUtils;
import com.bratevo.app.yuanqi.widget.DividerGridItemDecoration;
import com.bratevo.app.yuanqi.widget.dialog.DialogAdRemind;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.app.yuanqi.widget.dialog.DialogPrompt;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.common.GlobalConstance;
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
 * Acts as its presenter's view and as the listener for its ad-remind and prompt dialogs, so
 * presenter results and dialog buttons all come back here.
 */
public class NewFingerDetailActivity extends MVPBaseActivity<FingerDetailView, FingerDetailPresenter> implements FingerDetailView, DialogADView, DialogPromptView {
    @BindView(R.id.iv_bg)
    ImageView bgImageView;
    @BindView(R.id.recyclerViewBg)
    RecyclerView recyclerViewBg;
    @BindView(R.id.recyclerViewElement)
    RecyclerView recyclerViewElement;
    @BindView(R.id.recyclerViewSpecial)
    RecyclerView recyclerViewSpecial;
    @BindView(R.id.Wallpaper)
    TextView wallpaper;
    @BindView(R.id.wallpaper_line)
    TextView LineWallpaper;
    @BindView(R.id.Element)
    TextView element;
    @BindView(R.id.element_line)
    TextView LineElement;

    @BindView(R.id.Special)
    TextView special;
    @BindView(R.id.special_line)
    TextView LineSpecial;
    @BindView(R.id.tvCenterClick)
    TextView tvCenterClick;

    @BindView(R.id.viewSetting)
    ConstraintLayout viewSetting;

    /**
     * One adapter per list; each is filled with the matching list in loadFingerSuccess and again
     * on cancel.
     */
    private FingerDetailWallAdapter fingerDetailWallAdapter;
    private FingerDetailElementAdapter fingerDetailElementAdapter;
    private FingerDetailSpecialAdapter fingerDetailSpecialAdapter;
    private CsjRewardVideoAd csjRewardVideoAd;
    private GdtRewardVideoAd gdtRewardVideoAd;
    /**
     * Draws the preview: it takes the element file paths, the chosen effect resource and every
     * touch on the activity.
     */
    private FingerMagicUtils fingerMagicUtils;

    /**
     * Set when the live-wallpaper request returns and read once in onResume to open the success
     * screen.
     */
    private boolean isFinish = false;
    /**
     * Last tapped background position, used only to build the analytics id when applying.
     * lockAndPreview has a parameter of the same name that hides this field.
     */
    private int type = 0;
    private boolean isFirstInto = true;//判断是否是第一次进页面，第一次直接默认设置壁纸为第一个
    /**
     * The three lists from the loaded model. Their isChoose flags record the user's picks, and
     * setWallpaper saves from these lists.
     */
    List<Tp3dModelResource> elementList;
    List<Tp3dModelResource> wallpaperList;
    List<Tp3dModelResource> dynamicList;
    Model3dBean model3dBean;
    /**
     * Model id from the launching intent (0 if absent); it is added to several analytics event
     * ids.
     */
    int model3dId;
    private String model3dName;
    private static final String IMAGE_TYPE = "image/*";
    public static final int IMAGE_REQUEST_CODE = 0x102;
    /**
     * Package-relative class names. The package name is put in front of them to check whether
     * either wallpaper service is already running.
     */
    public static final String MAGIC_WALLPAPER_RUNNING = ".ui.service.NewRollIconWallpaperService";
    public static final String FINGER_WALLPAPER_RUNNING = ".ui.service.FinerPaperService";
    @BindView(R.id.flAd)
    FrameLayout flAd;

    @Override
    protected void layoutBeforeOperation() {
        super.layoutBeforeOperation();
        // Set before the layout is inflated, so the screen opens with no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
    }


    /**
     * Opens SplashActivity with "back" set to false.
     */
    @Override
    protected void gotoAdv() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    public void initView() {

        NotchScreenManager.getInstance().setDisplayInNotch(this);
        // Both extras come from the caller; a missing name stays null and is passed as-is to the
        // analytics events.
        model3dName = getIntent().getStringExtra("name");
        model3dId = getIntent().getIntExtra("id", 0);
        // Records one exposure of this model, keyed by its id.
        BuryPointService.getInstance().uploadMineBuryPoint("Finger_Exposure", "【指间魔法曝光数】", "Finger_Exposure" + model3dId, "指尖魔法_曝光" + model3dId, context);//指间魔法曝光数
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        LinearLayoutManager layoutManagerWall = new LinearLayoutManager(context);
        layoutManagerWall.setOrientation(LinearLayoutManager.HORIZONTAL);
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        // Made at once so onDestroy has an object to release; splashAdDialogShow replaces them
        // before each ad.
        csjRewardVideoAd = new CsjRewardVideoAd(context, 0);//初始化穿山甲视频广告
        gdtRewardVideoAd = new GdtRewardVideoAd(context, 0);//初始化广点通广告

        recyclerViewBg.setLayoutManager(layoutManagerWall);
        // Each list gets its own item spacing in dp: 7 here, 6 for elements, 7 for effects.
        recyclerViewBg.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 7)));
        fingerDetailWallAdapter = new FingerDetailWallAdapter();
        recyclerViewBg.setAdapter(fingerDetailWallAdapter);

        LinearLayoutManager layoutManagerElement = new LinearLayoutManager(context);
        layoutManagerElement.setOrientation(LinearLayoutManager.HORIZONTAL);

        fingerDetailElementAdapter = new FingerDetailElementAdapter();
        recyclerViewElement.setAdapter(fingerDetailElementAdapter);
        recyclerViewElement.setLayoutManager(layoutManagerElement);
        recyclerViewElement.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 6)));


        LinearLayoutManager layoutManagerSpecial = new LinearLayoutManager(context);
        layoutManagerSpecial.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Starts with empty element paths; the real paths reach it only after downloads finish,
        // through setParticlePaths.
        fingerMagicUtils = new FingerMagicUtils(this, new ArrayList<>(), new ArrayList<>());
        fingerDetailSpecialAdapter = new FingerDetailSpecialAdapter();
        recyclerViewSpecial.setAdapter(fingerDetailSpecialAdapter);
        recyclerViewSpecial.setLayoutManager(layoutManagerSpecial);
        recyclerViewSpecial.addItemDecoration(new DividerGridItemDecoration(ViewUtils.dp2px(this, 7)));
        // Asks the presenter for the ad switch under this screen's key.
        mPresenter.adSwitch("zhijianmofa");
        // The image tip is shown only once: the flag is saved just after show, and the preview
        // starts drawing when the tip is closed.
        if (!SPHelper.getInstance().getFalseBoolean("tipFinger")) {

            DialogIamgeTip dialogTip = new DialogIamgeTip(this);
            dialogTip.setImageTip(1);
            dialogTip.setOnDismissListener(dialog -> {
                fingerMagicUtils.startDraw();
            });
            dialogTip.show();
            SPHelper.getInstance().put("tipFinger", true);
        }
        // The settings panel stays hidden until tvSetting is tapped.
        viewSetting.setVisibility(View.GONE);
        loadData(model3dId);


        viewSetting.setOnClickListener(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_finger_detail;
    }

    /**
     * Loading is async; the result arrives in loadFingerSuccess or loadFingerFail.
     */
    public void loadData(int id) {
        mPresenter.loadFingerData(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before loadFingerSuccess the background adapter is empty, so drawing restarts only once
        // data has arrived.
        int wallpaperCount = fingerDetailWallAdapter.getData().size();
        if (wallpaperCount != 0) {
            fingerMagicUtils.startDraw();
        }
        // Works only after a return from the live-wallpaper request while one of this package's
        // live wallpapers is active. The flag is cleared first so the success screen opens at most
        // once. Its SDK check passes only above API 27.
        if (isFinish && WallpaperUtils.isLiveWallpaperRunning(context, context
                .getPackageName())) {
            isFinish = false;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                ActivityUtil.openActivity(NewFingerDetailActivity.this, SetSuccessfulActivity.class, "type", 2);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Background tap. Slot 0 opens the image picker, whose result lands in onActivityResult.
        // Any other slot becomes the single choice: it is downloaded, and meanwhile its remote
        // image is loaded straight into the background.
        fingerDetailWallAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            // Saved before the empty check, so a tap on an empty list still updates it.
            type = position;
            if (fingerDetailWallAdapter.getData().size() == 0) {
                return;
            }
            if (position == 0) {
                ImageUtils.chooseImage(this, false);
            } else {
                // Clears every flag so that only the tapped background stays chosen.
                for (Tp3dModelResource resource : wallpaperList) {
                    resource.setChoose(false);
                }
                wallpaperList.get(position).setChoose(true);
                fingerDetailWallAdapter.notifyDataSetChanged();
                lockAndPreview(position, 0);
                ImageUtils.load(this, fingerDetailWallAdapter.getData().get(position).getImage(), bgImageView);
            }
        });
        // Element tap: several may be chosen, from 1 to 20. The chosen items are counted first;
        // with 20 chosen, a tap on a new one shows a toast and changes nothing, and with 1 chosen,
        // tapping it again does nothing.
        fingerDetailElementAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            if (fingerDetailElementAdapter.getData().size() == 0) {
                return;
            }
            int chooseSize = 0;
            for (int i = 0; i < fingerDetailElementAdapter.getData().size(); i++) {
                if (fingerDetailElementAdapter.getData().get(i).isChoose()) {
                    chooseSize++;
                }
            }
            if (!fingerDetailElementAdapter.getData().get(position).isChoose()) {
                if (chooseSize >= 20) {
                    ToastUtils.s(this, "最对可以添加20个元素，重新选择。");
                    return;
                }
                fingerDetailElementAdapter.getData().get(position).setChoose(true);
                // The preview gets the new element only when its download finishes in
                // showDownloadSuccess.
                lockAndPreview(position, 1);
            } else {
                if (chooseSize <= 1) {
                    return;
                }
                fingerDetailElementAdapter.getData().get(position).setChoose(false);
                // Deselecting needs no download. The path list is rebuilt at once from the items
                // still chosen, using the local paths they already hold; one still downloading is
                // left out.
                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < elementList.size(); i++) {
                    if (elementList.get(i).isChoose() && elementList.get(i).getLocalUrl() != null) {
                        pathList.add(elementList.get(i).getLocalUrl());
                    }
                }
                fingerMagicUtils.setParticlePaths(pathList);
                fingerMagicUtils.startDraw();
            }

            // Refreshes the marks for both the select and deselect paths.
            fingerDetailElementAdapter.notifyDataSetChanged();

        });
        // Effect tap: exactly one is chosen. Flags are set by index in both the adapter data and
        // dynamicList, so both must keep the same order and length. The chosen resource goes
        // straight to the preview with no download.
        fingerDetailSpecialAdapter.setMagicFingerOnItemClickListener((adapter, view, position) -> {
            if (fingerDetailSpecialAdapter.getData().size() == 0) {
                return;
            }
            for (int i = 0; i < fingerDetailSpecialAdapter.getData().size(); i++) {
                if (position == i) {
                    fingerDetailSpecialAdapter.getData().get(i).setChoose(true);
                    dynamicList.get(i).setChoose(true);
                } else {
                    fingerDetailSpecialAdapter.getData().get(i).setChoose(false);
                    dynamicList.get(i).setChoose(false);
                }
            }
            fingerMagicUtils.setTp3dModelResource(fingerDetailSpecialAdapter.getData().get(position));
            fingerDetailSpecialAdapter.notifyDataSetChanged();

        });


    }

    /**
     * Starts the download for a background (type 0) or an element (type 1). The position goes with
     * it so the callback knows which item gets the local path.
     */
    private void lockAndPreview(int position, int type) {
        // The loading dialog is closed in showDownloadSuccess or showDownloadFailed.
        showLoadingDialog();
        if (type == 0) {
            mPresenter.downloadImage(fingerDetailWallAdapter.getData().get(position).getImage(), type, position);
        } else if (type == 1) {
            mPresenter.downloadImage(fingerDetailElementAdapter.getData().get(position).getImage(), type, position);
        }

    }

    @Override
    public void onDestroy() {
        // Only this ad object is released here.
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected FingerDetailPresenter createPresenter() {
        return new FingerDetailPresenter();
    }

    /**
     * Switches tabs: the tapped label or its row gets the visible underline and orange text, and
     * only its list stays visible; the other two are hidden.
     */
    @OnClick({R.id.Wallpaper, R.id.Special, R.id.Element, R.id.btn_cancel, R.id.btn_commit, R.id.wallpaper_layout, R.id.special_layout, R.id.element_layout})
    public void onTabClicked(View view) {
        switch (view.getId()) {


            case R.id.btn_cancel:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_cancel_fingertip", model3dName);
                // Cancel makes the first element, the first real wallpaper (slot 1, after the
                // gallery placeholder) and the first effect the only choices again and reloads the
                // adapters. The background is redrawn from that wallpaper's downloaded file.
                for (int i = 0; elementList != null && i < elementList.size(); i++) {
                    elementList.get(i).setChoose(i == 0);
                }
                for (int i = 0; wallpaperList != null && i < wallpaperList.size(); i++) {
                    wallpaperList.get(i).setChoose(i == 1);
                }
                for (int i = 0; dynamicList != null && i < dynamicList.size(); i++) {
                    dynamicList.get(i).setChoose(i == 0);
                }
                fingerDetailWallAdapter.setNewInstance(wallpaperList);
                fingerDetailElementAdapter.setNewInstance(elementList);
                fingerDetailSpecialAdapter.setNewInstance(dynamicList);
                // Stays null when there is no real background or its file cannot be decoded; the
                // current background is then kept.
                Bitmap bm = null;
                if (wallpaperList != null && wallpaperList.size() > 1) {
                    bm = FingerMagicUtils.createBitmap(wallpaperList.get(1).getLocalUrl());
                }
                if (bm != null) {
                    // The old bitmap is released before the new one takes its place.
                    ImageUtil.recycleBitmap(bgImageView);
                    bgImageView.setImageBitmap(bm);
                }
                viewSetting.setVisibility(View.GONE);
                break;
            // Confirm only closes the panel; the choices are already in the lists and are saved
            // only by setWallpaper.
            case R.id.btn_commit:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_ok_fingertip", model3dName);
                viewSetting.setVisibility(View.GONE);
                break;
            case R.id.Wallpaper:
            case R.id.wallpaper_layout:
                LineWallpaper.setVisibility(View.VISIBLE);
                LineSpecial.setVisibility(View.INVISIBLE);
                LineElement.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.orange));
                element.setTextColor(getResources().getColor(R.color.black211));
                special.setTextColor(getResources().getColor(R.color.black211));
                recyclerViewBg.setVisibility(View.VISIBLE);
                recyclerViewSpecial.setVisibility(View.GONE);
                recyclerViewElement.setVisibility(View.GONE);
                break;
            case R.id.Element:
            case R.id.element_layout:
                LineWallpaper.setVisibility(View.INVISIBLE);
                LineSpecial.setVisibility(View.INVISIBLE);
                LineElement.setVisibility(View.VISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.black211));
                element.setTextColor(getResources().getColor(R.color.orange));
                special.setTextColor(getResources().getColor(R.color.black211));
                recyclerViewBg.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.GONE);
                recyclerViewElement.setVisibility(View.VISIBLE);
                break;

            case R.id.Special:
            case R.id.special_layout:
                LineWallpaper.setVisibility(View.INVISIBLE);
                LineSpecial.setVisibility(View.VISIBLE);
                LineElement.setVisibility(View.INVISIBLE);
                wallpaper.setTextColor(getResources().getColor(R.color.black211));
                element.setTextColor(getResources().getColor(R.color.black211));
                special.setTextColor(getResources().getColor(R.color.orange));
                recyclerViewBg.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.VISIBLE);
                recyclerViewElement.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Header actions: back, open the settings panel, or apply the wallpaper.
     */
    @OnClick({R.id.ivBack, R.id.tvSetting, R.id.tvSetWallpaper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSetting:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_unique_fingertip", model3dName);
                BuryPointService.getInstance().uploadMineBuryPoint("Individualization_Click", "【个性化点击数】", "IndividualizationClick", "指尖魔法_个性化_", context);//个性化点击
                viewSetting.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSetWallpaper:

                // No active network stops the apply here, since applying may need an ad.
                ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = connectionManager.getActiveNetworkInfo();
                if (mNetworkInfo == null) {
                    Toast.makeText(context, "检查网络连接是否打开", Toast.LENGTH_SHORT).show();
                    return;
                }

                // If either wallpaper service is running, a prompt comes first (tag 0 or 1 names
                // which one), and promptOnClicked then goes on the same way as the else branch
                // below.
                if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + FINGER_WALLPAPER_RUNNING)) {
                    DialogPrompt dialogPrompt = new DialogPrompt(this, this);
                    dialogPrompt.setTag(0);
                    dialogPrompt.show();
                } else if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + MAGIC_WALLPAPER_RUNNING)) {
                    DialogPrompt dialogPrompt = new DialogPrompt(this, this);
                    dialogPrompt.setTag(1);
                    dialogPrompt.show();
                } else {
                    MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_desktop_fingertip", model3dName);
                    // With ads on, the chosen background id is logged and the unlock dialog is
                    // shown; its button leads to onClicked. With ads off, the wallpaper is applied
                    // directly once all three lists have loaded.
                    if (GlobalConstance.getAdToggle()) {
                        if (wallpaperList != null && wallpaperList.size() >= type) {
                            BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Lock_Screen_Success", "【设置壁纸点击数】", "SetLockScreenSuccess" + wallpaperList.get(type).getId(), "指尖魔法_壁纸_" + wallpaperList.get(type).getId(), context);
                        }
                        DialogAdRemind dialogRemind = new DialogAdRemind(this, this);
                        dialogRemind.setTag(1);
                        dialogRemind.show();

                    } else {
                        //防止页面进去没有资源数据，还点击设置时候空指针
                        if (wallpaperList != null && elementList != null && dynamicList != null) {
                            setWallpaper();
                        }
                    }
                }

                break;

        }
    }

    /**
     * Every touch is passed to the preview first so the effect follows the finger, then normal
     * handling goes on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerMagicUtils.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    /**
     * Handles two results: the picked gallery image and the return from the live-wallpaper
     * request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                for (LocalMedia localMedia : localMediaList) {
                    Log.i("图片-----》", localMedia.getPath());

                    // The picked file goes into placeholder slot 0 and becomes the background. If
                    // several images come back, each pass overwrites slot 0, so the last one is
                    // used.
                    String imagePath = localMedia.getRealPath();
                    if (wallpaperList.size() != 0) {
                        wallpaperList.get(0).setLocalUrl(imagePath);
                        fingerDetailWallAdapter.getData().get(0).setLocalUrl(imagePath);
                        wallpaperList.get(0).setImage(imagePath);
                        wallpaperList.get(0).setChoose(true);
                        fingerDetailWallAdapter.notifyDataSetChanged();
                        ImageUtil.recycleBitmap(bgImageView);
                        bgImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    }
                    // The picked path is also stored app-wide, as downloaded backgrounds are in
                    // showDownloadSuccess.
                    YuanQiApp.setGifPath(imagePath);//打开画廊后设置壁纸保存本地路径
                }
                // After the picks, slot 0 is the only chosen background.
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
        }
        // Checked for any result code; onResume later checks whether a live wallpaper is running.
        if (requestCode == WallpaperUtils.REQUEST_LIVE_WALLPAPER) {
            isFinish = true;
        }

    }

    /**
     * Despite its name, it shows no dialog: it passes 3 and the local path of each chosen
     * background to changePaper. Selection is single, so this is normally one call.
     */
    private void showWallSuccessDialog() {
        if (wallpaperList != null) {
            for (int i = 0; i < wallpaperList.size(); i++) {
                if (wallpaperList.get(i).isChoose()) {

                    WallpaperUtils.getInstance().changePaper(this, 3, wallpaperList.get(i).getLocalUrl());
                }
            }
        }
    }


    /**
     * Fills the three lists, with null replaced by an empty list. A blank resource is put at slot
     * 0 of the backgrounds as the gallery placeholder, so real backgrounds start at 1. The first
     * element and the first effect are chosen by default.
     */
    @Override
    public void loadFingerSuccess(ModelDetailBean beans) {
        MobclickAgent.onEvent(MainActivity.getInstance(), "visit_details_fingertip", model3dName);
        elementList = beans.getElementList();
        wallpaperList = beans.getWallpaperList();
        dynamicList = beans.getDynamicList();


        Tp3dModelResource resource = new Tp3dModelResource();
        if (wallpaperList == null) {
            wallpaperList = new ArrayList<>();
        }
        wallpaperList.add(0, resource);
        if (elementList == null) {
            elementList = new ArrayList<>();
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
        fingerDetailElementAdapter.setNewInstance(elementList);
        fingerDetailWallAdapter.setNewInstance(wallpaperList);
        fingerDetailSpecialAdapter.setNewInstance(dynamicList);
        // On entry, background 1 is chosen and downloaded, each chosen element is downloaded, and
        // the first effect is given to the preview. No loading dialog is shown for these
        // downloads.
        if (isFirstInto) {
            if (fingerDetailWallAdapter.getData().size() > 1) {
                mPresenter.downloadImage(fingerDetailWallAdapter.getData().get(1).getImage(), 0, 1);
                fingerDetailWallAdapter.getData().get(1).setChoose(true);
                fingerDetailWallAdapter.notifyDataSetChanged();
            }
            if (fingerDetailElementAdapter.getData().size() > 0) {
                fingerDetailElementAdapter.getData().get(0).setChoose(true);
                fingerDetailElementAdapter.notifyDataSetChanged();
                for (int i = 0; i < elementList.size(); i++) {
                    if (elementList.get(i).isChoose()) {
                        mPresenter.downloadImage(fingerDetailElementAdapter.getData().get(i).getImage(), 1, i);
                    }
                }
            }
            if (fingerDetailSpecialAdapter.getData().size() > 0) {
                fingerDetailSpecialAdapter.getData().get(0).setChoose(true);
                fingerDetailSpecialAdapter.notifyDataSetChanged();
                fingerMagicUtils.setTp3dModelResource(fingerDetailSpecialAdapter.getData().get(0));
            }
        }
    }

    @Override
    public void loadFingerFail(String msg) {

    }

    /**
     * Download callback; the work is posted to the UI thread because it changes views. The type
     * and index come from the downloadImage call.
     */
    @Override
    public void showDownloadSuccess(int type, File result, int index) {
        runOnUiThread(() -> {
            dismissLoadingDialog();
            if (type == 0) {
                // The local path is stored on the background list item, which later lets cancel
                // and setWallpaper use the file.
                wallpaperList.get(index).setLocalUrl(result.getAbsolutePath());
                YuanQiApp.setGifPath(result.getAbsolutePath());//下载好后设置壁纸保存本地路径
                Bitmap bitmap = FingerMagicUtils.createBitmap(result.getAbsolutePath());
                if (bitmap != null) {
                    ImageUtil.recycleBitmap(bgImageView);
                    bgImageView.setImageBitmap(bitmap);
                }
            } else if (type == 1) {
                // The path is set on the adapter item and on the list item, then the preview's
                // list is rebuilt. Example: elements 0 and 2 chosen, 0 already downloaded and 2
                // just done, gives [path0, path2].
                fingerDetailElementAdapter.getData().get(index).setLocalUrl(result.getAbsolutePath());
                elementList.get(index).setLocalUrl(result.getAbsolutePath());
                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < elementList.size(); i++) {
                    if (elementList.get(i).isChoose() && elementList.get(i).getLocalUrl() != null) {
                        pathList.add(elementList.get(i).getLocalUrl());
                    }
                }
                fingerDetailElementAdapter.notifyDataSetChanged();
                fingerMagicUtils.setParticlePaths(pathList);
                fingerMagicUtils.startDraw();
            }
            // The center hint is hidden after the first successful download of either type.
            tvCenterClick.setVisibility(View.INVISIBLE);
        });

    }

    /**
     * Only the loading dialog closes. The item stays chosen but has no local path, so it is left
     * out of every path list.
     */
    @Override
    public void showDownloadFailed(String msg) {
        runOnUiThread(this::dismissLoadingDialog);
    }

    /**
     * With no ad needed the wallpaper is applied at once. Otherwise adId picks one of the two
     * reward-video classes; the old object is dropped and a new one loads. The wallpaper is
     * applied only in the no-argument onLoadSuccess, and a failed load applies nothing.
     */
    @Override
    public void splashAdDialogShow(boolean showAdDialog, String adId) {
        if (showAdDialog) {
            if (adId.equals("chuanshanjia")) {
                //穿山甲
                if (csjRewardVideoAd != null) {
                    csjRewardVideoAd.onDestroy();
                    csjRewardVideoAd = null;
                }
                csjRewardVideoAd = new CsjRewardVideoAd(this, 0);
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        setWallpaper();
                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView ad) {
                    }

                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onLoadRewardCallBack() {
                    }
                });
            } else {
                //广点通
                if (gdtRewardVideoAd != null) {
                    gdtRewardVideoAd = null;
                }
                gdtRewardVideoAd = new GdtRewardVideoAd(context, 0);
                gdtRewardVideoAd.executeCallback(new OnAdLoadCallBack() {
                    @Override
                    public void onLoadSuccess() {

                        setWallpaper();

                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView ad) {
                    }

                    @Override
                    public void onLoadFailed() {


                    }
                });
            }
        } else {
            setWallpaper();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onChanel(DialogAdRemind dialogAdRemind, Integer tag) {

    }

    /**
     * Unlock button on the ad-remind dialog: asks the presenter for the ad config and logs the
     * click.
     */
    @Override
    public void onClicked(DialogAdRemind dialogAdRemind, Integer tag) {
        //点击立即解锁
        mPresenter.loadAdConfig();
        BuryPointService.getInstance().uploadBuryPoint("Unlock_Click", "【点击按钮】点击立即解锁", "RollerIcon_X" + model3dId, "图标滚动_" + model3dId);//点击立即解锁按钮
    }

    /**
     * Saves the choices to preferences: the chosen background path, the chosen element paths as
     * JSON, and the first chosen effect as JSON. It then turns on switch_roll_icon, changes the
     * wallpaper and posts SwitchEvent(1).
     */
    private void setWallpaper() {
        if (wallpaperList != null) {
            for (int i = 0; i < wallpaperList.size(); i++) {
                if (wallpaperList.get(i).isChoose()) {

                    // Selection is single, so this normally writes once; if more were chosen, the
                    // last one would win.
                    SPHelper.getInstance().put("ICON_VIEW_BG_SURE", wallpaperList.get(i).getLocalUrl());
                }


            }
        }
        if (elementList != null) {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < elementList.size(); i++) {
                if (elementList.get(i).isChoose() && elementList.get(i).getLocalUrl() != null) {
                    pathList.add(elementList.get(i).getLocalUrl());
                }
            }
            // If no chosen element has been downloaded, nothing is written, so the earlier saved
            // value stays. Two files give a JSON array of two path strings.
            if (pathList.size() != 0) {
                String modelDetails = new Gson().toJson(pathList);
                SPHelper.getInstance().put("ICON_FINGER_IMG_SURE", modelDetails);
            }
        }
        Tp3dModelResource tp3dModelResource = null;
        if (dynamicList != null) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).isChoose()) {
                    tp3dModelResource = dynamicList.get(i);
                    break;
                }
            }
        }
        if (tp3dModelResource != null) {
            String modelDetails = new Gson().toJson(tp3dModelResource);
            SPHelper.getInstance().put("ICON_FINGER_CONFIG_SURE", modelDetails);
        }
        MobclickAgent.onEvent(MainActivity.getInstance(), "use_desktop_fingertip", model3dName);
        SPHelper.getInstance().put("switch_roll_icon", 1);
        showWallSuccessDialog();
        BuryPointService.getInstance().uploadBuryPoint("Use_Success", "【状态变更】应用成功", "MagicTouch_" + model3dId, "指尖魔法_" + model3dId);
        RxBus.getInstance().post(new SwitchEvent(1));
    }

    /**
     * Confirm on the running-service prompt follows the same path as an apply with no service
     * running; the tag is not used.
     */
    @Override
    public void promptOnClicked(DialogPrompt dialogPrompt, int tag) {
        MobclickAgent.onEvent(MainActivity.getInstance(), "click_use_desktop_fingertip", model3dName);
        if (GlobalConstance.getAdToggle()) {
            if (wallpaperList != null && wallpaperList.size() > type) {
                BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Lock_Screen_Success", "【设置壁纸点击数】", "SetLockScreenSuccess" + wallpaperList.get(type).getId(), "指尖魔法_壁纸_" + wallpaperList.get(type).getId(), context);
            }
            DialogAdRemind dialogRemind = new DialogAdRemind(this, this);
            dialogRemind.setTag(1);
            dialogRemind.show();

        } else {
            //防止页面进去没有资源数据，还点击设置时候空指针
            if (wallpaperList != null && elementList != null && dynamicList != null) {
                setWallpaper();
            }
        }
    }

    /**
     * Cancelling the prompt does nothing, so the apply simply stops.
     */
    @Override
    public void promptOnChanel(DialogPrompt dialogPrompt, int tag) {

    }


}
