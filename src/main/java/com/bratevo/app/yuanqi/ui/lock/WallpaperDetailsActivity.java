/*
 * Shows a vertically paged list of wallpapers passed in through the launching intent, starting at
 * a chosen index. From that list the user can set the current item as the lock-screen or desktop
 * wallpaper, or save its image to storage. The shared state is curIndex: it is seeded from the
 * intent, moved by the scroll listener when the list settles on a new page, and read by every
 * click handler and download callback. Setting a wallpaper calls the presenter's downloadImage
 * with a tag (0 lock screen, 1 desktop) and the index at request time. showDownloadSuccess applies
 * the file only if that index still matches curIndex.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.WindowPermissionCheck;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.common.view.dialog.DialogWindowPermission;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.CenterRecyclerView;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.WallpaperDetailPresenter;
import com.bratevo.app.yuanqi.mvp.view.DialogAdDownloadView;
import com.bratevo.app.yuanqi.mvp.view.DialogGoPageView;
import com.bratevo.app.yuanqi.mvp.view.WallpaperDetailView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.WallpaperDetailAdapter;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.util.DownloadSaveImg;
import com.bratevo.app.yuanqi.util.WallpaperUtils;
import com.bratevo.app.yuanqi.widget.dialog.DialogAdDownload;
import com.bratevo.app.yuanqi.widget.dialog.DialogGoToPage;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.gdt.GdtBannerNativeAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own MVP view and as the listener for both the go-to-page dialog and the ad-download
 * dialog, so those dialogs call back into onClicked and onChanel here.
 */
public class WallpaperDetailsActivity extends MVPBaseActivity<WallpaperDetailView, WallpaperDetailPresenter> implements WallpaperDetailView, DialogGoPageView, DialogAdDownloadView {

    /**
     * Created in initView; the scroll listener reads it to find which page settled, so initView
     * has to run before any scroll event.
     */
    LinearLayoutManager layoutManager;
    PagerSnapHelper snapHelper;
    @BindView(R.id.wallpaper_img)
    CenterRecyclerView wallpaperList;
    WallpaperDetailAdapter wallpaperDetailAdepter;
    @BindView(R.id.special_title)
    TextView specialTitle;
    @BindView(R.id.special_text)
    TextView specialText;
    /**
     * Holds the ad dialog's layout while an ad is requested; its width sizes the banner for the
     * second ad platform.
     */
    LinearLayout banner;
    /**
     * Set in onActivityResult after the live-wallpaper request returns and cleared by onResume, so
     * the success screen opens at most once per return.
     */
    public boolean isFinish = false;
    /**
     * Appended to the package name to ask WallpaperUtils whether that wallpaper service is
     * running; each constant leads to a different tag on the go-to-page dialog.
     */
    public static final String MAGIC_WALLPAPER_RUNNING = ".ui.service.NewRollIconWallpaperService";
    public static final String FINGER_WALLPAPER_RUNNING = ".ui.service.FinerPaperService";
    /**
     * Position of the item the user is looking at; every action and analytics event indexes
     * arrayList with it.
     */
    private int curIndex = 0;
    private boolean isStart = false;

    @BindView(R.id.img_index)
    TextView imageIndex;

    /**
     * Non-null only when the intent carried a collection title; it decides whether the "n/total"
     * page counter is kept up to date.
     */
    String mTitle = null;

    @BindView(R.id.page)
    LinearLayout page;
    /**
     * Kept as fields so an earlier ad can be cleared before a new request and both can be released
     * in onDestroy.
     */
    private CsjBannerNativeAd csjBannerNativeAd;
    private GdtBannerNativeAd gdtBannerNativeAd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallpaper_details;
    }

    @Override
    protected void gotoAdv() {
        // Opens the splash screen with "back" set to false.
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    protected void initView() {
        // arrayList must be non-null and wallpaper_choose_index must be inside it, because the
        // very next analytics call reads arrayList.get(curIndex).
        url = getIntent().getStringExtra("wallpaper_choose");
        arrayList = (ArrayList<Model3dBean>) getIntent().getSerializableExtra("wallpaper");
        curIndex = getIntent().getIntExtra("wallpaper_choose_index", 0);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        MobclickAgent.onEvent(MainActivity.getInstance(), "visit_details_wallpaper", arrayList.get(curIndex).getName());

        String title = getIntent().getStringExtra("special_title");
        String text = getIntent().getStringExtra("special_text");

        mTitle = title;
        // Without a collection title the title, text and counter row are hidden, and the scroll
        // listener skips counter updates as well.
        if (title == null) {
            specialTitle.setVisibility(View.INVISIBLE);
            specialText.setVisibility(View.INVISIBLE);
            page.setVisibility(View.INVISIBLE);
        } else {
            specialTitle.setText(title);
            specialText.setText(text);
            // The counter is one-based: starting at index 2 of a 5-item list shows "3/5".
            imageIndex.setText((curIndex + 1) + "/" + arrayList.size());
        }


        // The default LinearLayoutManager orientation is vertical; the PagerSnapHelper makes each
        // fling stop on exactly one wallpaper.
        layoutManager = new LinearLayoutManager(this);
        wallpaperList.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(wallpaperList);

        wallpaperDetailAdepter = new WallpaperDetailAdapter();
        wallpaperList.setAdapter(wallpaperDetailAdepter);
        wallpaperDetailAdepter.setNewInstance(arrayList);

        // No children are laid out yet, so both visible positions are -1
        // (RecyclerView.NO_POSITION). Any index of 0 or more therefore reaches the final
        // scrollToPosition branch of MoveToPosition.
        MoveToPosition(layoutManager, wallpaperList, curIndex);

    }

    @Override
    protected void initListener() {
        super.initListener();
        wallpaperList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pages are only examined once scrolling stops, so intermediate positions during a
                // fling never change curIndex.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(layoutManager);
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // If no item is fully visible, the list is still between two pages and the
                    // event is ignored.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() < 0) {
                        return;
                    }
                    // Settling back on the same page returns early, which also skips the
                    // recentering below.
                    if (curIndex == findFirstVisibleItemPosition) {
                        return;
                    } else {
                        // Example: settling on position 4 of a 10-item list sets curIndex to 4 and
                        // the counter to "5/10".
                        curIndex = findFirstVisibleItemPosition;
                        MobclickAgent.onEvent(MainActivity.getInstance(), "switch_details_wallpaper", arrayList.get(findFirstVisibleItemPosition).getName());
                        if (mTitle != null) {
                            if (imageIndex != null) {
                                imageIndex.setText((curIndex + 1) + "/" + arrayList.size());
                            }
                        }
                    }
                    Log.d("---------", "curindex = : " + curIndex + "findFirstVisible" + findFirstVisibleItemPosition + "findFirstCompletelyVisibleItemPosition" + layoutManager.findFirstCompletelyVisibleItemPosition());

                    // Asks the list to center the newly settled position.
                    wallpaperList.smoothToCenter(findFirstVisibleItemPosition);


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.return_top, R.id.choose_wallpaper, R.id.choose_screen, R.id.choose_down})
    public void onViewClicked(View view) {
        // All four buttons act on the item at curIndex at the moment of the click.
        switch (view.getId()) {
            case R.id.return_top:
                MobclickAgent.onEvent(MainActivity.getInstance(), "click_return_details_wallpaper", arrayList.get(curIndex).getName());
                finish();
                break;
            case R.id.choose_screen:

                // A null active NetworkInfo means no network is active, so a toast is shown
                // instead of starting any download.
                if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6253\u5f00", Toast.LENGTH_SHORT).show();
                } else {
                    MobclickAgent.onEvent(MainActivity.getInstance(), "4_wallpic_setlock_click", arrayList.get(curIndex).getName());
                    BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Locks_Screen_Click", "\u3010\u8bbe\u7f6e\u9501\u5c4f\u70b9\u51fb\u6570\u3011", "SetLockScreen" + arrayList.get(curIndex).getId(), "\u58c1\u7eb8\u8be6\u60c5_\u9501\u5c4f_" + arrayList.get(curIndex).getId(), context);
                    // On the first tap an explanation dialog is shown, and the window permission
                    // is requested only when it is confirmed. The stored flag makes later taps go
                    // straight to the permission check, and this tap downloads nothing.
                    if (!SPHelper.getInstance().getFalseBoolean("tipWeight3D_permission")) {
                        DialogWindowPermission mDialogWindowPermission = new DialogWindowPermission(this);
                        mDialogWindowPermission.setOnDialogConfirmListener(new DialogWindowPermission.OnDialogConfirmListener() {
                            @Override
                            public void onDialogConfirm(View view, Dialog dialog) {
                                SPHelper.getInstance().put("tipWeight3D_permission", true);
                                WindowPermissionCheck.applyWindowPermission(WallpaperDetailsActivity.this);
                            }
                        });
                        mDialogWindowPermission.show();
                    } else {
                        // The lock-screen image is downloaded only when the window permission is
                        // granted and the item has a cover; tag 0 routes the result to the
                        // lock-screen branch of showDownloadSuccess.
                        if (WindowPermissionCheck.checkPermission(this)) {
                            if (arrayList.get(curIndex).getCover() != null) {

                                showLoadingDialog();
                                mPresenter.downloadImage(arrayList.get(curIndex).getCover(), 0, curIndex);
                            }

                        }
                    }
                }

                break;
            case R.id.choose_down:
                if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6253\u5f00", Toast.LENGTH_SHORT).show();
                } else {
                    // Only when every requested permission is granted is the image saved: the
                    // first 3D resource image if that list is non-empty, otherwise the cover.
                    // After that the success screen opens with the "xiazai" extra.
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request((permissions, all) -> {
                                if (all) {
                                    if (arrayList.get(curIndex).getTp3dModelResourceList() != null && arrayList.get(curIndex).getTp3dModelResourceList().size() != 0) {
                                        DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage());
                                        Intent intent = new Intent();
                                        intent.setClass(this, SetSuccessfulActivity.class);
                                        intent.putExtra("xiazai", "xiazai");
                                        ActivityUtil.openActivity(this, intent);
                                    } else {
                                        DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getCover());
                                        Intent intent = new Intent();
                                        intent.setClass(this, SetSuccessfulActivity.class);
                                        intent.putExtra("xiazai", "xiazai");
                                        ActivityUtil.openActivity(this, intent);
                                    }

                                } else {
                                    ToastUtils.s(this, "\u8bf7\u5f00\u542f\u6587\u4ef6\u8bfb\u53d6\u6743\u9650");
                                }
                            });

                }
                break;
            case R.id.choose_wallpaper:
                if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6253\u5f00", Toast.LENGTH_SHORT).show();
                } else {
                    MobclickAgent.onEvent(MainActivity.getInstance(), "4_wallpic_setwall_click", arrayList.get(curIndex).getName());
                    BuryPointService.getInstance().uploadMineBuryPoint("Set_Wallpaper_Click", "\u3010\u8bbe\u7f6e\u58c1\u7eb8\u70b9\u51fb\u6570\u3011", "SetWallpaper" + arrayList.get(curIndex).getId(), "\u58c1\u7eb8\u8be6\u60c5_\u58c1\u7eb8_" + arrayList.get(curIndex).getId(), context);
                    // The finger service is checked first, so when both services are running the
                    // dialog gets tag 0. With neither running, the desktop wallpaper is set
                    // directly.
                    if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + FINGER_WALLPAPER_RUNNING)) {
                        DialogGoToPage dialogGoToPage = new DialogGoToPage(WallpaperDetailsActivity.this, this);
                        dialogGoToPage.setTag(0);
                        dialogGoToPage.show();
                    } else if (WallpaperUtils.isFingerMagicRunning(context, context.getPackageName() + MAGIC_WALLPAPER_RUNNING)) {
                        DialogGoToPage dialogGoToPage = new DialogGoToPage(WallpaperDetailsActivity.this, this);
                        dialogGoToPage.setTag(1);
                        dialogGoToPage.show();
                    } else {
                        setWallpaperScreen();
                    }

                }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here; onResume instead confirms that this package's live
        // wallpaper is actually running.
        if (requestCode == WallpaperUtils.REQUEST_LIVE_WALLPAPER) {
            isFinish = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFinish && WallpaperUtils.isLiveWallpaperRunning(context, context.getPackageName())) {
            isFinish = false;
            // The success screen with type 2 only opens on API levels above O_MR1; any exception
            // thrown while opening it is caught and ignored.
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
    protected WallpaperDetailPresenter createPresenter() {
        return new WallpaperDetailPresenter();
    }

    // Scrolls the list so that item n is shown
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // Example: with items 3 to 6 visible and n = 5, child 2 is the target, and scrolling by
        // its top edge moves it to the top. If n is at or above the first visible item, or below
        // the last, scrollToPosition is used instead.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Filled from the intent's "wallpaper" extra in initView; the adapter gets the same list.
     */
    public ArrayList<Model3dBean> arrayList;
    public String url;

    @Override
    public void showDownloadSuccess(Integer tag, File file, Integer pos) {

        // Runs on the UI thread because the presenter may call back from a worker thread. A result
        // whose pos no longer equals curIndex is ignored, because the user has scrolled to another
        // page.
        runOnUiThread(() -> {
            if (tag == 0 && pos == curIndex) {
                // The downloaded path is saved in preferences and wrapped in a Model3dBean for the
                // lock core. The locker service is switched on before the system lock wallpaper is
                // set, and success type 1 is shown.
                SPHelper.getInstance().put("ICON_ROLL_IMG_SURE", file.getAbsolutePath());
                Model3dBean model3dBean = new Model3dBean();
                model3dBean.setCover(file.getAbsolutePath());
                model3dBean.setCount(20);
                model3dBean.setModelType(4);
                JME3DLockCore.sharedCore().setModel3d(model3dBean);
                JME3DLockCore.sharedCore().setShowLockerService(true);
                WallpaperUtils.SetLockWallPaper(this, file.getAbsolutePath());
                BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Lock_Screen_Success", "\u3010\u8bbe\u7f6e\u9501\u5c4f\u6210\u529f\u6570\u3011", "SetLockScreenSuccess" + arrayList.get(curIndex).getId(), "\u58c1\u7eb8\u8be6\u60c5_\u9501\u5c4f_" + arrayList.get(curIndex).getId(), context);
                MobclickAgent.onEvent(MainActivity.getInstance(), "use_lock_wallpaper", arrayList.get(curIndex).getName());
                dismissLoadingDialog();
                showLockSuccessDialog(1);

            } else if (tag == 1 && pos == curIndex) {
                // Desktop branch: applies the file through changePaper with mode 0 and opens the
                // success screen with type 2.
                WallpaperUtils.getInstance().changePaper(this, 0, file.getAbsolutePath());
                MobclickAgent.onEvent(MainActivity.getInstance(), "use_desktop_wallpaper", arrayList.get(curIndex).getName());
                BuryPointService.getInstance().uploadMineBuryPoint("Set_The_Wallpaper_Success", "\u3010\u8bbe\u7f6e\u58c1\u7eb8\u6210\u529f\u6570\u3011", "SetWallpaperSuccess" + arrayList.get(curIndex).getId(), "\u58c1\u7eb8\u8be6\u60c5_\u58c1\u7eb8_" + arrayList.get(curIndex).getId(), context);
                dismissLoadingDialog();
                showLockSuccessDialog(2);
            }

        });
    }

    @Override
    public void showDownloadFail(Integer tag, String errorMessage, Integer pos) {
        // On failure only the loading dialog is closed; the user gets no message.
        dismissLoadingDialog();
    }

    /**
     * Type 1 means lock screen and 2 means desktop, the same value onResume passes after a
     * live-wallpaper change.
     */
    private void showLockSuccessDialog(int type) {
        Intent intent = new Intent(context, SetSuccessfulActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest integer for positive values: 301 px
        // at density 2.0 gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 150 dp at density 1.5 gives 225 + 0.5, truncated to 225; 250 dp at density 2.0
        // gives 500.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    @Override
    public void splashAdDialogShow(boolean isOpenAd, String platform) {
        // Every path ends by showing the dialog, with or without an ad: after a load, after a
        // failure, for an unknown platform, or when ads are off.
        DialogAdDownload dialogAdDownload = new DialogAdDownload(context, this);
        if (isOpenAd) {
            banner = dialogAdDownload.getLayout();
            // The platform string picks the ad SDK; any value that matches neither branch falls
            // through to showing the dialog without an ad.
            if (platform.equals("chuanshanjia")) {
                // A previous ad from this platform is cleared before a new one is requested, so
                // repeated calls keep only one live ad.
                if (csjBannerNativeAd != null) {
                    csjBannerNativeAd.onClearAd();
                    csjBannerNativeAd = null;
                }
                csjBannerNativeAd = new CsjBannerNativeAd(context, "YOUR_CSJ_AD_SLOT_ID");
                // The requested ad size is 250 by 150 dp converted to pixels for this device.
                csjBannerNativeAd.executeCallback(dip2px(context, 250), dip2px(context, 150), new OnAdLoadCallBack() {
                    @Override
                    public void onLoadSuccess() {
                        if (dialogAdDownload != null) {
                            dialogAdDownload.setView(csjBannerNativeAd.getLoadAdView());
                            dialogAdDownload.show();
                        }
                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onLoadFailed() {
                        dialogAdDownload.show();
                    }
                });
            } else if (platform.equals("guangdiantong")) {
                gdtBannerNativeAd = new GdtBannerNativeAd(context, 2, banner.getWidth(), 0);
                gdtBannerNativeAd.executeCallback(new OnAdLoadCallBack() {
                    @Override
                    public void onLoadSuccess() {
                    }

                    @Override
                    public void onLoadSuccess(NativeExpressADView nativeExpressADView) {
                        // The express view is rendered and placed into the cleared layout only
                        // when the wrapper holds a view; either way the dialog is shown.
                        if (gdtBannerNativeAd.getView() != null) {
                            nativeExpressADView.render();
                            if (dialogAdDownload.getLayout().getChildCount() > 0) {
                                dialogAdDownload.getLayout().removeAllViews();
                            }
                            dialogAdDownload.setView(nativeExpressADView);
                        }
                        dialogAdDownload.show();
                    }

                    @Override
                    public void onLoadFailed() {
                        dialogAdDownload.show();
                    }
                });
            } else {
                dialogAdDownload.show();
            }
        } else {
            dialogAdDownload.show();
        }
    }

    @Override
    public void onClicked(DialogGoToPage dialogGoToPage, Integer tag) {
        // With storage permission granted, the current image is saved (first 3D resource image if
        // present, else the cover). Then MainActivity is brought forward with every activity above
        // it cleared, and the dialog's tag selects its tab.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request((permissions, all) -> {
                    if (all) {
                        MobclickAgent.onEvent(MainActivity.getInstance(), "download_wallpaper", arrayList.get(curIndex).getName());
                        if (arrayList.get(curIndex).getTp3dModelResourceList() != null && arrayList.get(curIndex).getTp3dModelResourceList().size() != 0) {
                            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage());
                        } else {
                            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getCover());
                        }
                        Intent intent = new Intent();
                        intent.setClass(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ActivityUtil.openActivity(this, intent);
                        // changeIndex runs on the static MainActivity instance right after the
                        // intent is sent, so that instance must already exist.
                        MainActivity.getInstance().changeIndex(tag);
                        MobclickAgent.onEvent(context, "2_classification_view");
                    } else {
                        ToastUtils.s(this, "\u8bf7\u5f00\u542f\u6587\u4ef6\u8bfb\u53d6\u6743\u9650");
                    }
                });
    }

    @Override
    public void onChanel(DialogGoToPage dialogGoToPage, Integer tag) {
        // Declining the go-to-page dialog continues with the normal desktop-wallpaper flow.
        setWallpaperScreen();
    }

    public void setWallpaperScreen() {
        // A cover is required even when the first 3D resource image is the one downloaded. That
        // image is preferred only when the resource list is non-empty and its first image is
        // non-null; tag 1 routes the result to the desktop branch.
        if (arrayList.get(curIndex).getCover() != null) {
            MobclickAgent.onEvent(MainActivity.getInstance(), "use_desktop_wallpaper", arrayList.get(curIndex).getName());
            showLoadingDialog();
            if (arrayList.get(curIndex).getTp3dModelResourceList() != null && arrayList.get(curIndex).getTp3dModelResourceList().size() != 0 && arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage() != null) {
                mPresenter.downloadImage(arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage(), 1, curIndex);
            } else {
                mPresenter.downloadImage(arrayList.get(curIndex).getCover(), 1, curIndex);
            }
        }
    }

    @Override
    public void onClicked(DialogAdDownload dialogAdDownload) {

        // Saves the same image choice as the other download paths, but no storage permission is
        // requested on this path.
        if (arrayList.get(curIndex).getTp3dModelResourceList() != null && arrayList.get(curIndex).getTp3dModelResourceList().size() != 0) {
            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage());
        } else {
            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getCover());
        }
        MobclickAgent.onEvent(MainActivity.getInstance(), "download_wallpaper", arrayList.get(curIndex).getName());
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases both ad SDK resources when the activity is destroyed; the second platform's
        // view is destroyed only if one was created.
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
        if (gdtBannerNativeAd != null && gdtBannerNativeAd.getView() != null) {
            ((NativeExpressADView) gdtBannerNativeAd.getView()).destroy();
        }
    }
}
