/*
 * Shows a paged two-column grid of roll-icon styles with an optional ad row, and opens or unlocks
 * a style on tap. Pull-to-refresh and load-more call the presenter's rollImageList with the page
 * counter. onLoadSuccess hands non-empty content to adSwitch, and discoverAdBannerShow then calls
 * loadData with or without an ad. loadData replaces the adapter data on page 1 and appends
 * otherwise, reading the shared page and total fields. An event-bus subscription and rollLock both
 * restart the list through autoRefresh, and onDestroy releases the subscription and the ad.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bratevo.app.common.model.RollIconStyleBean;
import com.bratevo.app.common.model.RollStyleItem;
import com.bratevo.app.common.mvp.MVPBaseFragment;
import com.bratevo.app.common.utils.file.RxBus;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.DiscoverPresenter;
import com.bratevo.app.yuanqi.mvp.view.DiscoverView;
import com.bratevo.app.yuanqi.ui.adapter.RollDiscoverAdapter;
import com.bratevo.app.yuanqi.ui.bean.SwitchEvent;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.widget.GridDividerItemDecoration;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjExpressNativeAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class RollIconFragment extends MVPBaseFragment<DiscoverView, DiscoverPresenter> implements DiscoverView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RollDiscoverAdapter mAdapter;
    /**
     * Page count from the last successful response. loadData enables load-more only while page is
     * below it, and it stays 0 until onLoadSuccess first runs.
     */
    private int total = 0;
    /**
     * Holds the event-bus subscription made in initListener so that onDestroy can unsubscribe it.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CsjExpressNativeAd csjExpressNativeAd;

    /**
     * 1-based page sent to rollImageList. Refresh resets it to 1, and load-more increments it
     * before the request.
     */
    private int page = 1;


    /**
     * Static, so the one-second click guard is shared by every instance of this fragment rather
     * than kept per screen.
     */
    private static long lastClickTime;
    /**
     * Minimum milliseconds between accepted taps: with taps at 0 and 600 ms only the first is
     * kept, while a tap at 1000 ms passes.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableLoadMore(false);
        csjExpressNativeAd = new CsjExpressNativeAd(requireContext(), 0);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(requireContext()));
        recyclerView.setHasFixedSize(true);
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new RollDiscoverAdapter(new ArrayList<>());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mCompositeSubscription.add(RxBus.getInstance().toObservable(SwitchEvent.class)
                .subscribe(
                        switchEvent -> {
                            // Only events whose magicType is 1 reload this list; any other bus
                            // event is ignored.
                            if (switchEvent != null && switchEvent.magicType == 1) {
                                refreshLayout.autoRefresh();
                            }
                        }));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                ++page;
                mPresenter.rollImageList(page);
                // The load-more and refresh indicators are closed as soon as the request is
                // issued, not when its result arrives.
                layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                mPresenter.rollImageList(page);
                layout.finishRefresh();
            }
        });
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                // Taps act only after MANAGE_EXTERNAL_STORAGE is granted; a denial shows a toast
                // and nothing else happens.
                XXPermissions.with(getActivity())
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                                //全部权限已申请
                                if (mAdapter.getData().get(position).getLocked() != 0) {
                                    // A non-zero locked flag asks the presenter to unlock the item
                                    // by id instead of opening the activity, and rollLock then
                                    // reloads from page 1 when the code is 0.
                                    mPresenter.lockRollParticle(mAdapter.getData().get(position).getId());
                                } else {
                                    RollStyleItem describe = mAdapter.getData().get(position);
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), NewRollIconActivity.class);
                                    intent.putExtra("id", describe.getId());
                                    intent.putExtra("name", describe.getImageName());
                                    ActivityUtil.openActivity(getActivity(), intent);
                                }
                            } else {
                                ToastUtils.s(getActivity(), "请开启文件读取权限");
                            }
                        });
            }
        });
    }

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }


    @Override
    public void onLoadSuccess(RollIconStyleBean styleBean) {
        // Null or empty content stops here, so the adapter keeps what it showed before and
        // load-more is not recomputed.
        List<RollStyleItem> items = styleBean.getContent();
        if (items != null) {
            if (items.size() > 0) {
                mPresenter.adSwitch(styleBean.getContent());
            }
        }
        total = styleBean.getTotalPages();
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        ToastUtils.s(requireContext(), msg);
    }

    @Override
    public void rollLock(int code) {
        if (code == 0) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void discoverAdBannerShow(boolean isShow, List<RollStyleItem> discoverBeans) {
        // With an ad, the items are shown only from inside the ad callbacks, after the ad succeeds
        // or fails; the NativeExpressADView overload adds nothing.
        if (isShow) {
            csjExpressNativeAd.executeCallback(new OnAdLoadCallBack() {
                @Override
                public void onLoadSuccess() {
                    // Waits 500 ms on the calling thread's looper before reading the ad views. The
                    // ad row is inserted whenever this path runs, even if no view came back.
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                                List<View> viewList = csjExpressNativeAd.getAdView();
                                if (viewList != null && viewList.size() > 0) {
                                    mAdapter.setAdView(viewList.get(0));
                                }
                                loadData(discoverBeans, true);
                            }
                            , 500);
                }

                @Override
                public void onLoadFailed() {
                    loadData(discoverBeans, false);
                }

                @Override
                public void onLoadSuccess(NativeExpressADView ad) {

                }
            });
        } else {
            loadData(discoverBeans, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (csjExpressNativeAd != null) {
            csjExpressNativeAd.onClearAd();
        }
    }

    /**
     * Mutates records in place: it tags each item as a menu row and, when adIsShow is set, inserts
     * an ad placeholder at index min(size, 2). With five items the ad lands third, and with one
     * item it lands last.
     */
    private void loadData(List<RollStyleItem> records, boolean adIsShow) {
        for (int i = 0; i < records.size(); i++) {
            records.get(i).setItemType(RollIconStyleBean.TYPE_MENU);
        }
        if (adIsShow) {
            RollStyleItem adItem = new RollStyleItem();
            adItem.setItemType(RollIconStyleBean.TYPE_AD);
            records.add(Math.min(records.size(), 2), adItem);
        }
        // On page 1 all data is replaced, so a refresh drops earlier pages; later pages are
        // appended.
        if (page == 1) {
            mAdapter.setNewInstance(records);
        } else {
            mAdapter.addData(records);
        }
        // For example, page 2 of total 3 keeps load-more on, while page 3 turns it off.
        refreshLayout.setEnableLoadMore(page < total);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notifications;

    }
}
