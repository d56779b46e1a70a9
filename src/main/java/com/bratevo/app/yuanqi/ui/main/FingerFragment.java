/*
 * Shows a refreshable list of finger-magic style groups and drives their unlock and download. A
 * refresh, which also runs on start and after an unlock, asks the presenter for the list.
 * weightShow passes a non-empty list to the presenter's ad-switch check, and weightShowAd then
 * either loads an express native ad first or fills the adapter directly. A tap stores the item's
 * id and name in fields, then either downloads at once or shows a reward-ad dialog that downloads
 * and unlocks once the ad succeeds. showDownloadSuccess later reads those fields to open the
 * detail screen.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.common.mvp.MVPBaseFragment;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.WeightPresenter;
import com.bratevo.app.yuanqi.mvp.view.WeightView;
import com.bratevo.app.yuanqi.ui.adapter.CenterFingerAdapter;
import com.bratevo.app.yuanqi.ui.adapter.FingerClsAdapter;
import com.bratevo.app.yuanqi.ui.lock.NewFingerDetailActivity;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjExpressNativeAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists finger-magic styles fetched by the presenter. Locked items need a rewarded ad and an
 * unlock call before download; unlocked items download at once and then open the detail screen
 * for that item.
 */
public class FingerFragment extends MVPBaseFragment<WeightView, WeightPresenter> implements WeightView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FingerClsAdapter mAdapter;
    private CsjRewardVideoAd csjRewardVideoAd;
    private CsjExpressNativeAd csjExpressNativeAd;

    /**
     * Static, so the 1000 ms tap throttle is shared by every instance of this fragment in the
     * process.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Id and name of the last tapped item, read only when a download finishes, so a newer tap
     * before then changes what the detail screen receives.
     */
    Integer id = 0;
    String name;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        requireActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Both ad helpers are created on each view setup and released in onDestroy.
        csjRewardVideoAd = new CsjRewardVideoAd(requireContext(), 0);
        csjExpressNativeAd = new CsjExpressNativeAd(requireContext(), 0);
        // Refresh only; the presenter returns the whole list in one call, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        mAdapter = new FingerClsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mAdapter.setOnContentItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            // Example: taps at 5000 ms and 5600 ms give a gap of 600, which is under 1000, so the
            // second returns; a tap at 6000 ms passes and becomes the new reference time.
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
            } else {
                return;
            }
            if (adapter.getData().size() == 0) {
                return;
            }
            CenterFingerAdapter centerFingerAdapter = (CenterFingerAdapter) adapter;
            if (centerFingerAdapter != null) {
                // A locked value of 0 means the item downloads without the ad dialog.
                boolean canPreview = centerFingerAdapter.getData().get(position).getLocked() == 0;
                id = (centerFingerAdapter.getData().get(position).getId());
                name = centerFingerAdapter.getData().get(position).getParticleName();
                lockAndPreview(centerFingerAdapter, canPreview, position);
            }
        });

        // finishRefresh runs right after the request is started, so the spinner stops before data
        // arrives; the list is filled later through weightShow.
        refreshLayout.setOnRefreshListener(layout -> {
            mPresenter.fingerClsList();
            layout.finishRefresh();
        });

        // autoRefresh fires the listener above, so the first load starts here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (csjExpressNativeAd != null) {
            csjExpressNativeAd.onClearAd();
        }
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected WeightPresenter createPresenter() {
        return new WeightPresenter();
    }

    @Override
    public void weightShow(List<FingerClassBean> beans) {
        // A null or empty list goes to the failure toast instead of the ad check.
        if (beans != null && beans.size() > 0) {
            // The presenter answers through weightShowAd with the same list.
            mPresenter.adSwitch("zhijianmofa", beans);
        } else {
            weightFailed(0, "暂无数据");
        }
    }

    @Override
    public void weightShowAd(boolean show, List<FingerClassBean> beans) {
        if (show) {
            addAdAndData(beans);
        } else {
            loadData(beans, false);
        }
    }

    @Override
    public void weightLockSuccess() {
        // Reloads the list so it shows the item's new lock state.
        refreshLayout.autoRefresh();
    }

    private void loadData(List<FingerClassBean> beans, boolean showAd) {
        // Every fetched bean becomes a content row of type 1; type 0 marks the ad row.
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setItemType(1);
        }
        if (showAd) {
            // ad item goes in at position 16, or at the end of shorter lists
            FingerClassBean bean = new FingerClassBean();
            bean.setItemType(0);
            beans.add(Math.min(beans.size(), 16), bean);
        }
        List<FingerClassBean> finalList = new ArrayList<>();
        for (FingerClassBean bean : beans) {
            // Keeps the ad row and the beans with a non-empty object list.
            if (bean.getItemType() == 0 || bean.getObjects() != null && bean.getObjects().size() > 0) {
                finalList.add(bean);
            }
        }
        // Replaces the adapter's data with the filtered list.
        mAdapter.setNewInstance(finalList);
    }

    @Override
    public void weightFailed(int code, String msg) {
        // UI work is posted to the main thread before the loading dialog is closed and the toast
        // shown.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                ToastUtils.s(getContext(), "指尖魔法下载样式出错");
            }
        });
    }

    @Override
    public void showDownloadSuccess(int templateId, File file) {
        requireActivity().runOnUiThread(() -> {
            dismissLoadingDialog();
            Intent intent = new Intent(requireContext(), NewFingerDetailActivity.class);
            // id is unboxed to int and sent with name as the "id" and "name" extras.
            intent.putExtra("id", (int) id);
            intent.putExtra("name", name);
            startActivity(intent);
        });
    }

    @Override
    public void showDownloadFailed(int templateID, String error) {
        requireActivity().runOnUiThread(() -> {
            ToastUtils.s(requireContext(), "下载样式文件出错");
            dismissLoadingDialog();
        });
    }

    private void addAdAndData(List<FingerClassBean> records) {
        csjExpressNativeAd.executeCallback(new OnAdLoadCallBack() {
            @Override
            public void onLoadSuccess() {
                // Waits 500 ms on the callback thread's looper before reading the ad view. Only
                // the first view is used; with ads off the list is empty and no view is set.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    List<View> adView = csjExpressNativeAd.getAdView();
                    if (adView != null && adView.size() > 0) {
                        mAdapter.setAdView(adView.get(0));
                    }
                    loadData(records, true);
                }, 500);
            }

            @Override
            public void onLoadFailed() {
                // When the ad fails, the list is still shown, only without an ad row.
                loadData(records, false);
            }
        });
    }

    private void lockAndPreview(CenterFingerAdapter adapter, boolean canPreview, int position) {
        if (!canPreview) {
            // Records the unlock tap with the item's id before the dialog opens.
            BuryPointService.getInstance().uploadBuryPoint("Unlock_Click",
                    "【点击按钮】点击立即解锁",
                    "MagicTouch_" + adapter.getData().get(position).getId(),
                    "指尖魔法_" + adapter.getData().get(position).getId());

            CustomAdDialog adDialog = new CustomAdDialog(requireContext());
            adDialog.setPageType(0);
            adDialog.setUi(3);
            // The reward ad is loaded only when the dialog is confirmed.
            adDialog.setOnDialogConfirmListener((view, dialog) -> csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                @Override
                public void onLoadSuccess() {
                    // Skips download and unlock while the stored id is still 0, the field's
                    // starting value.
                    if (id != 0) {
                        BuryPointService.getInstance().uploadBuryPoint("Unlock_Success",
                                "【状态变更】解锁成功",
                                "MagicTouch_" + adapter.getData().get(position).getId(),
                                "指尖魔法_" + adapter.getData().get(position).getId());

                        // Starts both calls: the download result opens the detail screen, and the
                        // unlock result refreshes the list through weightLockSuccess.
                        mPresenter.downloadImage(adapter.getItem(position).getParticleUrl(), id);
                        mPresenter.lockParticle(id);
                    }
                }

                @Override
                public void onLoadFailed() {
                }

                @Override
                public void onLoadRewardCallBack() {
                }
            }));
            adDialog.show();

        } else {
            // The loading dialog is closed in showDownloadSuccess or showDownloadFailed.
            showLoadingDialog();
            mPresenter.downloadImage(adapter.getData().get(position).getParticleUrl(), id);
        }
    }
}
