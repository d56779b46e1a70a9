/*
 * Shows a horizontal list of 3D models, previews the chosen one's cover, downloads its resource
 * files through the presenter, and lets the user unlock an item or apply it as the lock screen
 * through reward-video dialogs. Selection lives in curPos (adapter index) and id (model id);
 * clicks, list reloads and the preview, unlock and apply actions all read these two fields. Each
 * download reports back through showDownloadSuccess or showDownloadFailed. A type 2 file's local
 * path becomes bgUrl, and the preview and set-lock buttons refuse to act until bgUrl is non-empty.
 * fileCount and downloadedCount decide when the loading dialog closes.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.TimeUtils;
import com.bratevo.app.common.utils.WindowPermissionCheck;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.http.Model3dAction;
import com.bratevo.app.yuanqi.mvp.presenter.WeightIconPresenter;
import com.bratevo.app.yuanqi.mvp.view.WeightIconView;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.adapter.Model3DAdapter;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;
import com.bratevo.app.yuanqi.widget.dialog.CustomAdDialog;
import com.bratevo.app.yuanqi.widget.dialog.DialogIamgeTip;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

import java.io.File;
import java.util.List;

/**
 * 重力图标
 */
public class WeightIconActivity extends MVPBaseActivity<WeightIconView, WeightIconPresenter> implements WeightIconView {

    /**
     * Filled in by WeightIconActivity_ViewBinding, which looks up each id in the layout and fails
     * if it is missing.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flAd)
    FrameLayout flAd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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

    Model3DAdapter mAdapter;
    /**
     * Id of the last clicked model; 0 means nothing has been clicked yet. loadData uses it to mark
     * the same model again after a reload, and the unlock flow sends it to the presenter.
     */
    Integer id = 0;

    private CsjRewardVideoAd csjRewardVideoAd;
    private CsjBannerNativeAd csjBannerNativeAd;

    private int page = 1;
    /**
     * Index into mAdapter's data. The preview, set-lock and unlock code all read the model at this
     * index, so it must stay inside the current list.
     */
    int curPos = 0;
    private int totalPage = 0;

    /**
     * Absolute path of the downloaded type 2 file, or empty when none is ready. It is cleared when
     * an unlock starts.
     */
    private String bgUrl = "";

    /**
     * Number of download calls issued by the latest downloadAnnPreview; downloadedCount counts
     * their successes.
     */
    private int fileCount = 0;
    private int downloadedCount = 0;
    /**
     * Stays true until the first item click. While it is true, each first-page load selects and
     * previews item 0.
     */
    private boolean isFirstInto = true;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, WeightIconActivity.class));
    }

    @Override
    protected void layoutBeforeOperation() {
        //设置屏幕为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void initView() {
        tvTitle.setText( R.string.lockWeightScreen);
        tvSetLock.setText(R.string.setLockScreen);
        tvDate.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        ivPreview.setVisibility(View.VISIBLE);
        tvCenterClick.setVisibility(View.INVISIBLE);
        tvTime.setText(TimeUtils.formatCurrentHHmmTime());
        tvDate.setText(TimeUtils.formatCurrentMmDdTime());
        // tvCenterClick is INVISIBLE rather than GONE, so it still takes its place in the layout;
        // it is re-anchored 30dp below tvDate.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvCenterClick.getLayoutParams();
        if (params != null) {
            params.topToBottom = tvDate.getId();
            params.topMargin = ViewUtils.dp2px(this, 30);
            tvCenterClick.setLayoutParams(params);
        }
        mPresenter.adSwitch("zhognlisuoping");    //广告开关
        // The loadData callback closes this dialog, and it closes whether or not a response
        // arrived.
        showLoadingDialog();
        loadData();
        // Shows the image tip only while the stored "tipWeight" flag is unset, then stores the
        // flag so the tip does not appear again.
        if (!SPHelper.getInstance().getFalseBoolean("tipWeight")) {
            DialogIamgeTip dialogIamgeTip = new DialogIamgeTip(this);
            dialogIamgeTip.setImageTip(2);
            dialogIamgeTip.show();
            SPHelper.getInstance().put("tipWeight", true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new Model3DAdapter();
        recyclerView.setAdapter(mAdapter);
        // The unlock flow in lockAndPreview uses this instance. The set-lock confirm replaces it
        // with a new one.
        csjRewardVideoAd = new CsjRewardVideoAd(this, 0);
    }

    private void loadData() {
        // Replaces the list on page 1 and appends on later pages. The page == 1 test comes first,
        // so with a total of 1 the first branch handles the result.
        Model3dAction.model3dList(1, 30, 1, (response, error) -> {
            dismissLoadingDialog();
            if (response == null) {
                return;
            }
            if (page == 1) {
                List<Model3dBean> content = response.getContent();
                // Example: if id is 42 and the model at index 3 has id 42, then curPos becomes 3
                // and that item is marked chosen before the adapter receives the list.
                for (int i = 0; i < content.size(); i++) {
                    if (id != 0 && content.get(i).getId() == id) {
                        curPos = i;
                        content.get(i).setChoose(true);
                    }
                }
                mAdapter.setNewInstance(content);
                // On the first load the first item, if any, is chosen and previewed.
                if (isFirstInto && !mAdapter.getData().isEmpty()) {
                    mAdapter.getData().get(0).setChoose(true);
                    mAdapter.notifyDataSetChanged();
                    downloadAnnPreview(0);
                }
            } else if (page < response.getTotal()) {
                mAdapter.addData(response.getContent());
            } else if (page == response.getTotal()) {
                mAdapter.setNewInstance(response.getContent());
            }
            totalPage = response.getTotal();
        });
    }

    @OnClick({R.id.ivBack, R.id.tvSetLock, R.id.tvPreview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Hands the model at curPos to the shared 3D core, then opens the 3D screen with the
            // downloaded background path.
            case R.id.tvPreview:
                if (!TextUtils.isEmpty(bgUrl)) {
                    Model3dBean model3dBean = mAdapter.getData().get(curPos);
                    JME3DCore.sharedCore().setModel3d(model3dBean);
                    Intent intent = new Intent(this, JME3DActivity.class);
                    intent.putExtra("bgUrl", bgUrl);
                    startActivity(intent);
                } else {
                    ToastUtils.s(this, "请先预览背景或者解锁");
                }
                break;
            case R.id.tvSetLock:
                //设置锁屏
                if (!mAdapter.getData().isEmpty() && mAdapter.getData().get(curPos).getLocked() == 1) {
                    ToastUtils.s(this, "请先解锁背景");
                    return;
                }
                if (!TextUtils.isEmpty(bgUrl)) {
                    //悬浮权限
                    if (!WindowPermissionCheck.checkPermission(this)) {
                        return;
                    }
                    CustomAdDialog customAdDialog = new CustomAdDialog(this);
                    customAdDialog.setUi(4);
                    BuryPointService.getInstance().uploadBuryPoint("Use_Click", "【点击按钮】点击应用", "LockScreen_" + mAdapter.getData().get(curPos).getId(),
                            "重力锁屏" + "_" + mAdapter.getData().get(curPos).getId());
                    customAdDialog.setOnDialogConfirmListener((view1, dialog) -> {
                        // Each confirm destroys the previous reward ad and creates a fresh one
                        // before loading.
                        if (csjRewardVideoAd != null) {
                            csjRewardVideoAd.onDestroy();
                            csjRewardVideoAd = null;
                        }
                        csjRewardVideoAd = new CsjRewardVideoAd(WeightIconActivity.this, 0);
                        csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {
                            @Override
                            public void onLoadRewardCallBack() {
                                BuryPointService.getInstance().uploadBuryPoint("Use_Success", "【状态变更】应用成功", "LockScreen_" + mAdapter.getData().get(curPos).getId(),
                                        "重力锁屏" + "_" + mAdapter.getData().get(curPos).getId());
                                JME3DLockCore.sharedCore().setModel3d(mAdapter.getData().get(curPos));
                                //悬浮窗
                                JME3DLockCore.sharedCore().setShowLockerService(true);
                            }

                            @Override
                            public void onLoadSuccess() {
                                showLockSuccessDialog(0);//锁屏成功弹窗
                            }

                            @Override
                            public void onLoadFailed() {

                            }
                        });
                    });
                    customAdDialog.show();
                } else {
                    ToastUtils.s(this, "请先预览背景或者解锁");
                }
                break;
        }
    }

    //列表项点击的监听
    @Override
    protected void initListener() {
        super.initListener();
        // Clears every choose flag, marks only the clicked item, and then either previews it
        // (locked == 0) or starts the unlock flow.
        mAdapter.setOnItemClickListener((adapter, view, curPos1) -> {
            if (mAdapter.getData().size() == 0) {
                return;
            }
            curPos = curPos1;
            isFirstInto = false;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setChoose(false);
            }
            mAdapter.getData().get(curPos1).setChoose(true);
            mAdapter.notifyDataSetChanged();
            id = mAdapter.getData().get(curPos).getId();
            lockAndPreview(mAdapter.getData().get(curPos).getLocked() == 0, curPos);
        });
    }

    @Override
    protected void onDestroy() {
        // The ad objects are released before super.onDestroy().
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected WeightIconPresenter createPresenter() {
        return new WeightIconPresenter();
    }

    //设置屏幕功能,解锁并预览
    private void lockAndPreview(boolean isUnLockAndPreview, int position) {
        if (isUnLockAndPreview) {
            //预览
            downloadAnnPreview(position);
        } else {
            //解锁和预览
            bgUrl = "";
            BuryPointService.getInstance().uploadBuryPoint("Unlock_Click", "【点击按钮】点击立即解锁", "LockScreen_" + mAdapter.getData().get(position).getId(), "重力锁屏" + "_" + mAdapter.getData().get(position).getId());
            CustomAdDialog customAdDialog = new CustomAdDialog(this);
            customAdDialog.setPageType(1);
            customAdDialog.setUi(3);
            customAdDialog.setOnDialogConfirmListener((view, dialog) ->
                    csjRewardVideoAd.executeCallback(new OnAdLoadRewardCallBack() {

                        @Override
                        public void onLoadSuccess() {
                            // id was set by the item click just before this runs, so it is
                            // normally the clicked model's id. The presenter call is skipped while
                            // id is still 0.
                            if (id != 0) {
                                mPresenter.wallpaperLock(id);
                                BuryPointService.getInstance().uploadBuryPoint("Unlock_Success", "【状态变更】解锁成功", "LockScreen_" + mAdapter.getData().get(position).getId(),
                                        "重力锁屏" + "_" + mAdapter.getData().get(position).getId());

                            }
                            // The files are downloaded even when no unlock request was sent.
                            downloadAnnPreview(position);
                            showLockSuccessDialog(2);//解锁并预览成功弹窗
                        }

                        @Override
                        public void onLoadFailed() {

                        }

                        @Override
                        public void onLoadRewardCallBack() {

                        }
                    }));
            customAdDialog.show();
        }
    }


    /**
     * The ui value selects the dialog variant: 0 is used after applying the lock screen and 2
     * after an unlock.
     */
    final void showLockSuccessDialog(int ui) {
        CustomAdDialog customAdDialog = new CustomAdDialog(this);
        customAdDialog.setUi(ui);
        customAdDialog.show();
    }


    @Override
    public void rollIconShowAd(boolean isShow) {
        // flAd becomes visible before the banner loads. On success, any earlier ad view is removed
        // so only one child remains; the null check covers a callback that arrives after the views
        // are unbound.
        if (isShow) {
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
    public void iconPaperShow(PageResponseBean<Model3dBean> tp3dBeanPageResponseBean) {
        dismissLoadingDialog();
        // This mirrors the paging logic in loadData for presenter-delivered pages.
        if (page == 1) {
            mAdapter.setNewInstance(tp3dBeanPageResponseBean.getRecords());
            if (isFirstInto && !mAdapter.getData().isEmpty()) {
                mAdapter.getData().get(0).setChoose(true);
                mAdapter.notifyDataSetChanged();
                downloadAnnPreview(0);
            }
        } else if (page < tp3dBeanPageResponseBean.getTotal()) {
            mAdapter.addData(tp3dBeanPageResponseBean.getRecords());
        } else if (page == tp3dBeanPageResponseBean.getTotal()) {
            mAdapter.setNewInstance(tp3dBeanPageResponseBean.getRecords());
        }
        totalPage = tp3dBeanPageResponseBean.getTotal();
    }

    @Override
    public void iconPaperLockSuccess() {
        // isFirstInto is already false after a click, so this reload keeps the clicked item marked
        // through id instead of jumping back to item 0.
        loadData();
    }

    @Override
    public void iconPaperFailed(int code, String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void showDownloadSuccess(int type, File file) {
        // Counters, bgUrl and the dialog are updated on the UI thread, so successes are counted
        // one after another.
        runOnUiThread(() -> {
            if (type == 2) {
                bgUrl = file.getAbsolutePath();
            }
            // Example: with fileCount 3, the third success closes the dialog and resets both
            // counters to 0.
            downloadedCount++;
            // Both counters are reset only when every expected file has arrived. A failed download
            // leaves the counts short; showDownloadFailed closes the dialog.
            if (downloadedCount == fileCount) {
                //下载完成
                dismissLoadingDialog();
                downloadedCount = 0;
                fileCount = 0;
            }
        });
    }

    @Override
    public void showDownloadFailed(int code, String msg) {
        //下载失败
        runOnUiThread(() -> {
            ToastUtils.s(this, "网络错误，请检测网络后再试");
            // The counters are left as they are; the next downloadAnnPreview resets them before it
            // issues new requests.
            dismissLoadingDialog();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_icon_weight;
    }

    public void downloadAnnPreview(int position) {
        ivPreview.setVisibility(View.VISIBLE);
        // The cover image loads at once, whether or not any resource files exist.
        ImageUtils.load(this, mAdapter.getData().get(position).getCover(), ivPreview);
        Model3dBean model = mAdapter.getData().get(position);
        List<Tp3dModelResource> tp3dModelResourceList = model.getTp3dModelResourceList();
        if (tp3dModelResourceList != null && tp3dModelResourceList.size() > 0) {
            showLoadingDialog();
            downloadedCount = 0;
            // fileCount counts the downloads actually requested below (empty URLs are skipped).
            fileCount = 0;
            // This local id shadows the field id; it is the id of the model being previewed.
            int id = model.getId();
            int textureIndex = 0;
            // Taken from the model, not counted from the list. Type 3 entries get per-texture
            // numbering only when this value is above 1.
            int textureCount = model.getModelTextureCount();
            for (int i = 0; i < tp3dModelResourceList.size(); i++) {
                int type = tp3dModelResourceList.get(i).getType();
                String url = tp3dModelResourceList.get(i).getUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Example: a type 1 entry and a type 2 entry with textureCount 1 give fileCount 2
                // and two download calls.
                fileCount++;
                // With more than one texture, type 3 entries are numbered by textureIndex. The first
                // one (textureIndex == 0) is also requested once without an index, so three type 3
                // entries give four download calls.
                if (textureCount > 1) {
                    if (type == 3) {
                        if (textureIndex == 0) {
                            mPresenter.downloadFile(id, type, url);
                            fileCount++;
                        }
                        mPresenter.downloadFile(id, textureIndex, type, url);
                        textureIndex++;
                    } else {
                        mPresenter.downloadFile(id, type, url);
                    }
                } else {
                    mPresenter.downloadFile(id, type, url);
                }
            }
        } else {
            // With no resource files, no loading dialog is shown and bgUrl keeps its previous
            // value.
            ToastUtils.s(this, "暂无文件下载");
        }
    }

}
