/*
 * Shows a vertical, page-snapping list of avatars taken from the launching Intent and lets the
 * user save the current one. curIndex is the shared state: the Intent sets it, the scroll listener
 * moves it when a new item settles, and onClicked reads it to choose the image. Saving runs in
 * stages: the button checks the network and a storage permission and asks the presenter for the ad
 * config, splashAdDialogShow then builds the download dialog with an optional banner from one of
 * two ad SDKs, and the dialog's callback ends in onClicked.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.yuanqi.CenterRecyclerView;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.AvatarDetailPresenter;
import com.bratevo.app.yuanqi.mvp.view.AvatarDetailView;
import com.bratevo.app.yuanqi.mvp.view.DialogAdDownloadView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.AvatarDetailAdapter;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.util.DownloadSaveImg;
import com.bratevo.app.yuanqi.widget.dialog.DialogAdDownload;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.gdt.GdtBannerNativeAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.smarx.notchlib.NotchScreenManager;

import java.util.ArrayList;

/**
 * Avatar detail, the twin of WallpaperDetailsActivity: pages through the avatars in "head" from
 * "head_choose_index"; the shown one is saved to the gallery through the ad download dialog.
 */
public class AvatarDetailsActivity extends MVPBaseActivity<AvatarDetailView, AvatarDetailPresenter> implements AvatarDetailView, DialogAdDownloadView {

    /**
     * Kept as a field so the scroll listener can ask which item is visible after each fling.
     */
    LinearLayoutManager layoutManager;
    PagerSnapHelper snapHelper;
    @BindView(R.id.avatar_img)
    CenterRecyclerView avatarList;
    AvatarDetailAdapter avatarDetailAdapter;
    LinearLayout banner;
    /**
     * Index of the item treated as current; onClicked indexes arrayList with it, so it has to stay
     * within the list's bounds.
     */
    private int curIndex = 0;
    /**
     * Read from the "head" extra in initView and handed to the adapter with setNewInstance.
     */
    public ArrayList<Model3dBean> arrayList;
    /**
     * Kept so onDestroy can clear its ad.
     */
    private CsjBannerNativeAd csjBannerNativeAd;
    private GdtBannerNativeAd gdtBannerNativeAd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_avatar_details;
    }

    /**
     * Opens SplashActivity through ActivityUtil with the "back" extra set to false.
     */
    @Override
    protected void gotoAdv() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    protected void initView() {
        // Unchecked cast: the extra has to be an ArrayList of Model3dBean or a ClassCastException
        // is thrown here, and a missing extra yields null.
        arrayList = (ArrayList<Model3dBean>) getIntent().getSerializableExtra("head");
        // Falls back to 0, the first item, when the extra is absent.
        curIndex = getIntent().getIntExtra("head_choose_index", 0);
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        layoutManager = new LinearLayoutManager(this);
        avatarList.setLayoutManager(layoutManager);
        // The snap helper makes each fling settle on exactly one item, so the list behaves like a
        // pager.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(avatarList);

        avatarDetailAdapter = new AvatarDetailAdapter();
        avatarList.setAdapter(avatarDetailAdapter);
        avatarDetailAdapter.setNewInstance(arrayList);

        // Runs after the adapter has its data, so the chosen position exists when the list is
        // moved to it.
        WallpaperDetailsActivity.MoveToPosition(layoutManager, avatarList, curIndex);
    }

    @Override
    protected void initListener() {
        super.initListener();
        avatarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling stops, so curIndex changes at most once per fling
                // rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Returns when no item is fully on screen (position -1) or the settled item is
                    // already current; for example, a short drag that snaps back to item 3 while
                    // curIndex is 3 changes nothing.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() < 0 || curIndex == findFirstVisibleItemPosition) {
                        return;
                    }
                    curIndex = findFirstVisibleItemPosition;
                    // smoothToCenter comes from the custom CenterRecyclerView and re-centres the
                    // newly settled item.
                    avatarList.smoothToCenter(findFirstVisibleItemPosition);
                }
            }
        });
    }

    @OnClick({R.id.return_top, R.id.choose_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_top:
                finish();
                break;
            case R.id.choose_down:
                // getActiveNetworkInfo returns null when no network is active; then only a short
                // toast is shown and no permission is requested.
                if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    Toast.makeText(context, "\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6253\u5f00", Toast.LENGTH_SHORT).show();
                } else {
                    // The ad config is loaded only if the user grants the permission; all is false
                    // when any requested permission is denied, and then a toast is shown instead.
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request((permissions, all) -> {
                                if (all) {
                                    mPresenter.loadAdConfig();
                                } else {
                                    ToastUtils.s(this, "\u8bf7\u5f00\u542f\u6587\u4ef6\u8bfb\u53d6\u6743\u9650");
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected AvatarDetailPresenter createPresenter() {
        return new AvatarDetailPresenter();
    }

    @Override
    public void splashAdDialogShow(boolean isOpenAd, String platform) {
        // The activity passes itself, as the DialogAdDownloadView, when creating the dialog.
        DialogAdDownload dialogAdDownload = new DialogAdDownload(context, this);
        // With isOpenAd false, or a platform that matches neither name, the dialog shows at once
        // without an ad; the two ad branches show it from their load callbacks whether or not the
        // ad loads.
        if (isOpenAd) {
            banner = dialogAdDownload.getLayout();
            // platform must be non-null whenever isOpenAd is true, because equals is called on it.
            if (platform.equals("chuanshanjia")) {
                csjBannerNativeAd = new CsjBannerNativeAd(context, "YOUR_CSJ_AD_SLOT_ID");
                // Asks for a banner sized 250 by 150 through dip2px, the same helper
                // WallpaperDetailsActivity provides.
                csjBannerNativeAd.executeCallback(WallpaperDetailsActivity.dip2px(context, 250), WallpaperDetailsActivity.dip2px(context, 150), new OnAdLoadCallBack() {
                    // CSJ success arrives through this no-argument variant; its loaded view is put
                    // into the dialog before the dialog is shown.
                    @Override
                    public void onLoadSuccess() {
                        dialogAdDownload.setView(csjBannerNativeAd.getLoadAdView());
                        dialogAdDownload.show();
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
                        // The ad view is rendered and placed in the dialog only when the wrapper
                        // holds a view; the dialog is shown either way.
                        if (gdtBannerNativeAd.getView() != null) {
                            nativeExpressADView.render();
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

    /**
     * Needs curIndex to point into arrayList, e.g. 2 with five items; the image goes to
     * DownloadSaveImg with this activity as context.
     */
    @Override
    public void onClicked(DialogAdDownload dialogAdDownload) {
        // the image the list shows: the first resource image, else the cover
        if (arrayList.get(curIndex).getTp3dModelResourceList() != null && arrayList.get(curIndex).getTp3dModelResourceList().size() != 0) {
            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getTp3dModelResourceList().get(0).getImage());
        } else {
            DownloadSaveImg.donwloadImg(this, arrayList.get(curIndex).getCover());
        }
    }

    @Override
    protected void onDestroy() {
        // Only the CSJ banner is released; the field is null if that platform never came up, hence
        // the check.
        super.onDestroy();
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
    }
}
