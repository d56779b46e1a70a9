/*
 * Shows a two-column grid of model entries, filled first from a local cache and then from server
 * pages requested through the presenter. It also handles choosing, unlocking, downloading and
 * opening an entry, and app version updates. The presenter reports back through the view callbacks
 * here, and list results end in loadData, which caches the list and hands it to the adapter. A tap
 * runs lockAndPreview, which either plays a reward ad first or goes straight to
 * downloadAnnPreview. Each finished file bumps a counter, and once the expected count is reached
 * the matching 2D or 3D activity starts.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseFragment;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.net.SPNetDataHelper;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.HomeFragPresenter;
import com.bratevo.app.yuanqi.mvp.view.HomeFragView;
import com.bratevo.app.yuanqi.ui.JME2DActivity;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.VersionInfoActivity;
import com.bratevo.app.yuanqi.ui.adapter.WeightStyleAdapter;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.app.yuanqi.widget.dialog.DialogVersion;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjInteractionExpressAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页 2d 3d 大气 展示
 */
public class HomeFragment extends MVPBaseFragment<HomeFragView, HomeFragPresenter> implements HomeFragView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WeightStyleAdapter mAdapter;
    /**
     * Entry from the last accepted tap; read once all its files are downloaded to choose the
     * activity to open.
     */
    private Model3dBean selectModel3d;
    //安装包下载dialog
    private DialogVersion dialogVersion;
    /**
     * Last progress value reported, so the dialog only receives values larger than the previous
     * report.
     */
    private int preProgress = 0;
    /**
     * Id of the last tapped entry; the reward-ad path asks the presenter to unlock only when this
     * is non-zero.
     */
    Integer id = 0;
    private int curPos = 0;
    /**
     * Local path of the downloaded type 2 resource, passed to the viewer as the "bgUrl" extra;
     * reset to empty before each download batch.
     */
    private String bgUrl = "";
    /**
     * Number of download requests expected for the current batch, compared with downloadedCount in
     * showDownloadSuccess.
     */
    private int fileCount = 0;
    private int downloadedCount = 0;
    /**
     * Static, so the one-second tap guard is shared by every instance of this fragment.
     */
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private CsjInteractionExpressAd csjInteractionExpressAd;
    private CsjRewardVideoAd csjRewardVideoAd;

    public HomeFragPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter.adMainDialog();
        csjInteractionExpressAd = new CsjInteractionExpressAd(requireContext());
        requireActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        csjRewardVideoAd = new CsjRewardVideoAd(requireContext(), 0);
        mAdapter = new WeightStyleAdapter();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(mAdapter);
        mPresenter.updateVersion(false);
        // Shows the cached list right away; fromCache true keeps loadData from writing the same
        // list back to the cache.
        List<Model3dBean> list = SPNetDataHelper.getHomeData();
        if (list != null) {
            loadData(true, list, false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            // Ignores taps that come less than 1000 ms after the last accepted one; a tap 600 ms
            // later returns before logging or opening anything.
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = currentTime;
            // The analytics event is sent before the empty-list check, so it is recorded even when
            // nothing can be opened.
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", HQFCore.sharedCore().getUserId());
            MobclickAgent.onEventObject(getActivity(), "check_weight", map);
            //暂无数据 不能跳转
            if (mAdapter.getData().size() == 0) {
                return;
            }
            curPos = position;
            WeightStyleAdapter mAdapter = (WeightStyleAdapter) adapter;
            if (mAdapter != null) {
                selectModel3d = mAdapter.getData().get(curPos);
                id = selectModel3d.getId();
                // isLock is true when getLocked() is 0, and lockAndPreview then skips the ad and
                // downloads directly.
                boolean isLock = selectModel3d.getLocked() == 0;
                lockAndPreview(mAdapter, isLock, position);
            }
        });
        //壁纸页
        mPresenter.wallPaperPreview(1);
        //刷新布局
        //关闭载入
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh ends the spinner at once and reloads from page 1 rather than waiting for
        // the response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            pageNumber = 1;
            mPresenter.wallPaperPreview(pageNumber);
        });
    }

    @OnClick({R.id.ivSortMenu, R.id.ivSwitchApp})
    public void onViewClicked(View view) {
        // Only the sort icon acts: it calls openMenu when the host is a MainActivity; the switch
        // icon case does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.ivSortMenu:
                FragmentActivity activity = this.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openMenu();
                }
                break;
            case R.id.ivSwitchApp:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running download and releases both ad objects and the version dialog so none
        // outlives the fragment.
        super.onDestroy();
        mPresenter.cancelDownLoad();
        if (csjInteractionExpressAd != null) csjInteractionExpressAd.onClear();
        if (csjRewardVideoAd != null) csjRewardVideoAd.onDestroy();
        if (null != dialogVersion) {
            dialogVersion.dismiss();
        }
    }

    @Override
    protected HomeFragPresenter createPresenter() {
        return new HomeFragPresenter();
    }

    @Override
    public void onFailed(int apiType, String error) {
        if (apiType == 1) {    //数据接口失败
            if (requireActivity() == null) {
                return;
            }
            if (requireActivity() instanceof MainActivity) {
            }
        }
    }

    @Override
    public void versionUpdate(VersionBean versionBean) {
        if (requireActivity() == null) {
            return;
        }
        // The version line on MainActivity is shown whenever a check returns; the prompt dialog is
        // skipped when getIsUpdate() is 2.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).tvVersionInfo.setVisibility(View.VISIBLE);
            if (versionBean.getIsUpdate() != 2) {
                showVersionDialog(versionBean, false);
            }
        }
    }

    @Override
    public void versionUpdatePush(boolean isShow) {
        if (isShow) {
            VersionInfoActivity.forward(getActivity());
        }
    }

    @Override
    public void showDownloadSuccess(File resource) {
        // Posted to the UI thread before touching views; hands the file to the presenter, starts
        // the package install and closes the dialog.
        requireActivity().runOnUiThread(() -> {
            if (resource != null) {
                mPresenter.setDownloadFile(resource);
                FileUtils.installApk(resource);
                if (dialogVersion != null) {
                    dialogVersion.dismiss();
                }
            }
        });
    }

    /**
     * 版本弹窗
     *
     * @param versionBean apk下载需要文件
     * @param isDown      进度
     */
    private void showVersionDialog(VersionBean versionBean, boolean isDown) {
        // One dialog instance is kept and reused, so later progress calls update the same window
        // that showed the prompt.
        if (dialogVersion == null) {
            dialogVersion = new DialogVersion(requireActivity());
        }
        // Force update applies when getIsUpdate() is 1; with a null bean, as from
        // showDownloadLoading, the earlier setting stays.
        if (versionBean != null) {
            dialogVersion.setForceUpdate(versionBean.getIsUpdate() == 1);
        }
        dialogVersion.setUi(isDown);
        // isDown switches to the progress layout with a waiting title; otherwise the version
        // number and change notes are filled in.
        if (isDown) {
            dialogVersion.setTitle("版本更新中，请稍后…");
        } else {
            dialogVersion.setAppVersion(versionBean.getVersion());
            dialogVersion.setVersionContent(versionBean.getUpdateContent());
        }
        dialogVersion.setOnDialogConfirmListener((view, type, dialog) -> {
            // Confirm type 1 starts downloading the package from getUpdatePath() and switches the
            // dialog to its progress layout.
            if (type == 1) {
                mPresenter.downloadFile(versionBean.getUpdatePath());
                dialogVersion.setUi(true);
            }
        });
        if (!dialogVersion.isShowing()) {
            dialogVersion.show();
        }
    }

    @Override
    public void showDownloadLoading(long progress) {
        requireActivity().runOnUiThread(() -> {
            if (null != dialogVersion) {
                showVersionDialog(null, true);
                // Only forwards increases over the last report: values 40, 35, 38 show 40, skip
                // 35, then show 38, because preProgress keeps the last value, not the largest.
                if (preProgress < (int) progress) {
                    dialogVersion.setUpdateProgress((int) progress);
                }
                preProgress = (int) progress;
            }
        });
    }

    @Override
    public void showDownloadError(String errorMsg) {
        requireActivity().runOnUiThread(() -> {
            if (dialogVersion != null) {
                // Stops the download and closes the dialog; if no dialog was ever created, the
                // error is ignored.
                mPresenter.cancelDownLoad();
                dialogVersion.dismiss();
            }
        });
    }

    /**
     * 首页广告
     */
    @Override
    public void homeAdDialogShow() {
        // Both callbacks are empty, so the load result does not change this screen.
        csjInteractionExpressAd.executeCallback(new OnAdLoadCallBack() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    @Override
    public void fingerShowAd(boolean isAdShow, List<Model3dBean> data) {
        // isAdShow decides whether loadData inserts an ad placeholder; either way the list counts
        // as fresh server data and is cached.
        if (isAdShow) {
            addAdAndData(data);
        } else {
            loadData(false, data, false);
        }
    }

    @Override
    public void model3DBeanPaperShow(List<Model3dBean> list) {
        // Non-empty results go to adSwitch with the fixed key shown; null or empty results go to
        // fingerPaperFailed, whose body is empty, so the grid keeps its current contents.
        if (list != null && list.size() > 0) {
            mPresenter.adSwitch("zhijianmofa", list);
        } else {
            fingerPaperFailed(0, "暂无数据");
        }
    }

    @Override
    public void fingerPaperFailed(int apiType, String error) {

    }

    @Override
    public void fingerPaperLockSuccess() {
        // Triggers the refresh listener, which reloads page 1 after an unlock.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showDownloadSuccess(int type, File resource) {
        requireActivity().runOnUiThread(() -> {
            // Only type 2 files set the background path; other types just count toward completion.
            if (type == 2) {
                bgUrl = resource.getAbsolutePath();
            }
            // Every completion counts; when the count matches fileCount, say 3 of 3, the loading
            // dialog closes and both counters reset before the viewer opens.
            downloadedCount++;
            if (downloadedCount == fileCount) {
                dismissLoadingDialog();
                downloadedCount = 0;
                fileCount = 0;
                //跳转
                if (selectModel3d != null) {
                    JME3DCore.sharedCore().setModel3d(selectModel3d);
                    // JME3DCore is handed the chosen model first; getModelType() 3 opens the 3D
                    // activity and any other value opens the 2D one.
                    if (selectModel3d.getModelType() == 3) {
                        Intent intent = new Intent(getActivity(), JME3DActivity.class);
                        intent.putExtra("bgUrl", bgUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), JME2DActivity.class);
                        intent.putExtra("bgUrl", bgUrl);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void showDownloadFailed(int type, String errorMsg) {
        requireActivity().runOnUiThread(() -> {
            // Any single failed file closes the loading dialog and shows a toast; the counters are
            // reset at the start of the next batch in downloadAnnPreview.
            dismissLoadingDialog();
            ToastUtils.s(requireContext(), "模型文件下载失败");
        });
    }


    /**
     * 将 广告数据添加到列表中
     *
     * @param data 列表数据
     */
    private void addAdAndData(List<Model3dBean> data) {
        loadData(false, data, true);
    }

    /**
     * Page requested from the presenter; every reload in this class sets it back to 1.
     */
    int pageNumber = 1;

    /**
     * 模型解锁与预览
     *
     * @param mAdapter Adapter
     * @param isLock   boolean
     * @param position 当前模型的位置
     */
    private void lockAndPreview(WeightStyleAdapter mAdapter, boolean isLock, int position) {
        //模型解锁
        if (!isLock) {
            // Logs the unlock tap, with the entry id built into both labels.
            BuryPointService.getInstance().uploadBuryPoint("Unlock_Click",
                    "【点击按钮】点击立即解锁", "MagicTouch_" + mAdapter.getData().get(position).getId(),
                    "指尖魔法_" + mAdapter.getData().get(position).getId());
            CustomAdDialog dialog = new CustomAdDialog(requireContext());
            dialog.setPageType(0);
            dialog.setUi(3);
            dialog.setOnDialogConfirmListener((v, type) -> {
                // Confirming the dialog plays a reward video; only onLoadSuccess acts on the
                // result.
                csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                    @Override
                    public void onLoadRewardCallBack() {

                    }

                    @Override
                    public void onLoadSuccess() {
                        // id is the field set on the last tap, not read from position; when it is
                        // 0 the unlock call and its log are skipped, but the preview still
                        // downloads.
                        if (id != 0) {
                            //广告解锁
                            mPresenter.wallpaperLock(id);
                            BuryPointService.getInstance().uploadBuryPoint("Unlock_Success",
                                    "【状态变更】解锁成功", "LockScreen_" + mAdapter.getData().get(position).getId(),
                                    "重力锁屏_" + mAdapter.getData().get(position).getId());
                        }
                        // Downloads and opens the entry, then reloads page 1 of the list.
                        downloadAnnPreview(mAdapter, position);
                        pageNumber = 1;
                        mPresenter.wallPaperPreview(pageNumber);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });
            });
            dialog.show();
        } else {
            downloadAnnPreview(mAdapter, position);
        }
    }

    /**
     * 模型文件下载
     *
     * @param mAdapter Adapter
     * @param position 当前模型的位置
     */
    public void downloadAnnPreview(WeightStyleAdapter mAdapter, int position) {
        Model3dBean model3dBean = mAdapter.getData().get(position);
        List<Tp3dModelResource> resList = model3dBean.getTp3dModelResourceList();
        // With no resources, a toast is shown and no loading dialog appears.
        if (resList != null && resList.size() > 0) {
            showLoadingDialog();
            // Resets the counters and background path for this batch, because showDownloadSuccess
            // compares them across its calls.
            downloadedCount = 0;
            bgUrl = "";
            // counts the downloads actually requested below (empty URLs are skipped)
            fileCount = 0;
            int id = model3dBean.getId();
            int modelTextureCount = model3dBean.getModelTextureCount();
            int index = 0;
            for (int i = 0; i < resList.size(); i++) {
                int type = resList.get(i).getType();
                String path = resList.get(i).getUrl();
                // Null or empty URLs are skipped and not counted, so fileCount matches the
                // requests actually made.
                if (TextUtils.isEmpty(path)) continue;
                fileCount++;
                // With more than one texture, type 3 resources get an increasing index, and the
                // first also triggers an extra unindexed download that is counted separately.
                // Types 1, 3, 3 with a texture count of 2 make four requests, so fileCount is 4.
                if (modelTextureCount > 1) {
                    if (type == 3) {
                        if (index == 0) {
                            mPresenter.downloadFile(id, type, path);
                            fileCount++;
                        }
                        mPresenter.downloadFile(id, index, type, path);
                        index++;
                    } else {
                        mPresenter.downloadFile(id, type, path);
                    }
                } else {
                    // With a texture count of one or less, each resource is requested once without
                    // an index.
                    mPresenter.downloadFile(id, type, path);
                }
            }
        } else {
            ToastUtils.s(requireContext(), "暂无文件下载");
        }
    }

    /**
     * 添加List 进入Adapter中
     *
     * @param data 模型列表
     */
    private void loadData(boolean fromCache, List<Model3dBean> data, boolean showAd) {
        // Only server lists are saved, so the cached list is not written back on startup.
        if (!fromCache) {
            //缓存数据
            SPNetDataHelper.saveHomeData(data);
        }
        // Marks every real entry as item type 1 so the adapter can tell them from the type 0 ad
        // slot.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setItemType(1);
        }
        if (showAd) {
            Model3dBean model3dBean = new Model3dBean();
            model3dBean.setItemType(0);
            // Puts the placeholder at index 16, or at the end of a shorter list: 20 entries put it
            // at 16, 5 entries append it at 5. data must be mutable for this insert.
            int index = Math.min(data.size(), 16);
            data.add(index, model3dBean);
        }
        mAdapter.setNewInstance(data);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }
}
