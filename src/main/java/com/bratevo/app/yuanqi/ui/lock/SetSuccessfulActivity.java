/*
 * Shows a result screen with recommendations and a banner ad. initView logs an analytics visit,
 * reads the chosen index and an optional extra from the launching Intent, then asks the presenter
 * for ad settings and for data. The presenter replies through loadDataSuccess, which fills up to
 * three roll slots and four portrait slots, and through splashAdDialogShow, which picks one of two
 * banner loaders for flAdd. Taps on those slots read the stored GuessLikeBean to open detail
 * screens. onDestroy releases whichever ad objects exist, and downloadAnnPreview resets its
 * counters and queues resource downloads through the presenter.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.SetSuccessfulPresenter;
import com.bratevo.app.yuanqi.mvp.view.SetSuccessfulView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.bean.GuessLikeBean;
import com.bratevo.app.yuanqi.ui.bean.SpecialDetailBean;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjBannerNativeAd;
import com.bratevo.yqad.gdt.GdtBannerNativeAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetSuccessfulActivity extends MVPBaseActivity<SetSuccessfulView, SetSuccessfulPresenter>  implements SetSuccessfulView {

    @BindView(R.id.return_top)
    ImageView close;               // 返回
    @BindView(R.id.magic_img)
    RoundedImageView magicImg;     // 魔幻重力图1
    @BindView(R.id.magic_img1)
    RoundedImageView magicImg1;     // 魔幻重力图2
    @BindView(R.id.magic_img2)
    RoundedImageView magicImg2;     // 魔幻重力图3
    @BindView(R.id.magic_name)
    TextView magicName;            // 魔幻重力名称1
    @BindView(R.id.magic_name1)
    TextView magicName1;           // 魔幻重力名称2
    @BindView(R.id.magic_name2)
    TextView magicName2;           // 魔幻重力名称3
    @BindView(R.id.head_img)
    RoundedImageView headImg;        // 头像1
    @BindView(R.id.head_img1)
    RoundedImageView headImg1;        // 头像2
    @BindView(R.id.head_img2)
    RoundedImageView headImg2;        // 头像3
    @BindView(R.id.head_img3)
    RoundedImageView headImg3;        // 头像4
    @BindView(R.id.fl_add)
    RelativeLayout flAdd;             // 广告
    @BindView(R.id.tv_title)
    TextView title;                 // 页面标题
    /**
     * Banner loader used when the ad type is "chuanshanjia", or as the fallback after the other
     * loader fails; cleared in CjdBannerAd and onDestroy.
     */
    private CsjBannerNativeAd csjBannerNativeAd;
    /**
     * Banner loader for any other ad type; its view is destroyed in onDestroy.
     */
    private GdtBannerNativeAd gdtBannerNativeAd;
    /**
     * Index read from the launching Intent and passed unchanged to the presenter's loadData.
     */
    private int index = 0;
    private String downloadExtra;
    /**
     * Null until loadDataSuccess runs; onTabClicked checks it before every slot action, so taps
     * made before data arrives do nothing.
     */
    GuessLikeBean mGuessLikeBean;
    /**
     * Number of resource files queued by the latest downloadAnnPreview call. It is reset on each
     * call together with downloadedCount.
     */
    private int fileCount = 0;
    private int downloadedCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_successful;
    }

    @Override
    protected void initView() {
        //统计埋点
        MobclickAgent.onEvent(MainActivity.getInstance(), "visit_complete");
        // Defaults to 0 when the Intent carries no index.
        index = getIntent().getIntExtra("wallpaper_choose_index", 0);
        downloadExtra = getIntent().getStringExtra("xiazai");
        // The null check comes first so that equals is never called on a missing extra; on any
        // other value the title keeps its layout text.
        if (downloadExtra != null) {
            if (downloadExtra.equals("xiazai")) {
                title.setText("下载完成");
            }
        }
        // Ad settings are requested before the data; the presenter answers through
        // splashAdDialogShow and loadDataSuccess.
        mPresenter.loadAdConfig();
        mPresenter.loadData(index);

    }


    @OnClick({R.id.return_top,
            R.id.magic_img,
            R.id.magic_img1,
            R.id.magic_img2,
            R.id.head_img,
            R.id.head_img1,
            R.id.head_img2,
            R.id.head_img3,
    })
    public void onTabClicked(View view) {
        // Starts at 0 and is reset by the id checks below, so each branch reads the index of the
        // tapped slot.
        int position = 0;
        switch (view.getId()) {
            case R.id.return_top:      // 返回
                finish();
                break;
            case R.id.magic_img:      // 魔幻重力1
            case R.id.magic_img1:      // 魔幻重力2
            case R.id.magic_img2:      // 魔幻重力3
                // Maps the tapped view to a list index, for example magic_img1 gives position 1.
                if (view.getId() == R.id.magic_img) {
                    position = 0;
                } else if (view.getId() == R.id.magic_img1) {
                    position = 1;
                } else if (view.getId() == R.id.magic_img2) {
                    position = 2;
                }
                // Bounds guard: with two roll entries, a tap on magic_img2 (position 2) fails
                // size() > 2 and does nothing.
                if (mGuessLikeBean != null && mGuessLikeBean.getRollList() != null && mGuessLikeBean.getRollList().size() > position) {
                    //  2d重力点击埋点
                    BuryPointService.getInstance().uploadMineBuryPoint("Roll_2d_Click",
                            "【魔幻重力2D点击数】", "Roll2dOnclick_" + mGuessLikeBean.getRollList().get(position).getId(),
                            "2d重力点击_" + mGuessLikeBean.getRollList().get(position).getId(), context
                    );
                    // Opens the roll detail screen with the name and id of the tapped entry.
                    Intent intent = new Intent();
                    intent.setClass(this, NewRollIconActivity.class);
                    intent.putExtra("name", mGuessLikeBean.getRollList().get(position).getName());
                    intent.putExtra("id", mGuessLikeBean.getRollList().get(position).getId());
                    ActivityUtil.openActivity(this, intent);
                }
                break;
            case R.id.head_img:      // 头像1
            case R.id.head_img1:     // 头像2
            case R.id.head_img2:     // 头像3
            case R.id.head_img3:     // 头像4
                // Maps the tapped portrait to index 0–3 in the same way.
                if (view.getId() == R.id.head_img) {
                    position = 0;
                } else if (view.getId() == R.id.head_img1) {
                    position = 1;
                } else if (view.getId() == R.id.head_img2) {
                    position = 2;
                } else if (view.getId() == R.id.head_img3) {
                    position = 3;
                }
                if (mGuessLikeBean != null && mGuessLikeBean.getPortraitDtoList() != null && mGuessLikeBean.getPortraitDtoList().size() > position) {
                    Intent intent = new Intent();
                    intent.setClass(context, AvatarDetailsActivity.class);
                    // The whole portrait list is copied into an ArrayList and sent with the tapped
                    // index and that entry's cover, so the next screen gets every portrait and
                    // knows which one was tapped.
                    ArrayList<Model3dBean> head = new ArrayList<>();
                    head.addAll(mGuessLikeBean.getPortraitDtoList());
                    intent.putExtra("head_choose_index", position);
                    intent.putExtra("head", head);
                    intent.putExtra("head_choose", mGuessLikeBean.getPortraitDtoList().get(position).getCover());
                    ActivityUtil.openActivity(this, intent);
                }
                break;
        }
    }


    @Override
    protected void gotoAdv() {
        // Opens SplashActivity with "back" set to false.
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    protected void onDestroy() {
        // Ad objects are released before super.onDestroy; each is checked for null because only
        // the loader that was chosen gets created.
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
        }
        if (gdtBannerNativeAd != null && gdtBannerNativeAd.getView() != null) {
            ((NativeExpressADView) gdtBannerNativeAd.getView()).destroy();
        }
        super.onDestroy();
    }

    @Override
    protected SetSuccessfulPresenter createPresenter() {
        return new SetSuccessfulPresenter();
    }

    @Override
    public void loadDataSuccess(GuessLikeBean guessLikeBean) {
        // Kept for onTabClicked, which reads the same lists when a slot is tapped.
        mGuessLikeBean = guessLikeBean;
        if (guessLikeBean.getRollList() != null) {
            // A roll slot is filled only when its index exists and the entry is non-null; the
            // portrait slots below check only the list size.
            if (guessLikeBean.getRollList().size() > 0 && guessLikeBean.getRollList().get(0) != null) {
                ImageUtils.load(context, guessLikeBean.getRollList().get(0).getCover(), magicImg);
                magicName.setText(guessLikeBean.getRollList().get(0).getName());
            }
            if (guessLikeBean.getRollList().size() > 1 && guessLikeBean.getRollList().get(1) != null) {
                ImageUtils.load(context, guessLikeBean.getRollList().get(1).getCover(), magicImg1);
                magicName1.setText(guessLikeBean.getRollList().get(1).getName());
            }
            if (guessLikeBean.getRollList().size() > 2 && guessLikeBean.getRollList().get(2) != null) {
                ImageUtils.load(context, guessLikeBean.getRollList().get(2).getCover(), magicImg2);
                magicName2.setText(guessLikeBean.getRollList().get(2).getName());
            }
        }
        if (guessLikeBean.getPortraitDtoList() != null) {
            if (guessLikeBean.getPortraitDtoList().size() > 0) {
                ImageUtils.load(context, guessLikeBean.getPortraitDtoList().get(0).getCover(), headImg);
            }
            if (guessLikeBean.getPortraitDtoList().size() > 1) {
                ImageUtils.load(context, guessLikeBean.getPortraitDtoList().get(1).getCover(), headImg1);
            }
            if (guessLikeBean.getPortraitDtoList().size() > 2) {
                ImageUtils.load(context, guessLikeBean.getPortraitDtoList().get(2).getCover(), headImg2);
            }
            if (guessLikeBean.getPortraitDtoList().size() > 3) {
                ImageUtils.load(context, guessLikeBean.getPortraitDtoList().get(3).getCover(), headImg3);
            }
        }

    }

    @Override
    public void loadDataFail(String errorMsg) {

    }

    @Override
    public void splashAdDialogShow(boolean isShow, String adType) {
        // When isShow is false no ad is loaded and flAdd stays empty.
        if (isShow) {
            if (adType.equals("chuanshanjia")) {
                CjdBannerAd();
            } else {
                if (gdtBannerNativeAd != null) {
                    gdtBannerNativeAd = null;
                }
                // The container width is converted from pixels to dp for the loader, and the
                // height is fixed at 100; a previous instance is simply replaced.
                gdtBannerNativeAd = new GdtBannerNativeAd(this, 0, px2dip(context, flAdd.getWidth()), 100);
                // The load runs from a Runnable posted to flAdd, not directly inside this
                // callback.
                flAdd.post(new Runnable() {
                    @Override
                    public void run() {
                        gdtBannerNativeAd.executeCallback(new OnAdLoadCallBack() {
                            @Override
                            public void onLoadSuccess(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onLoadSuccess() {
                                // flAdd is checked because the callback can arrive after the views
                                // were unbound; the view is added first and then rendered.
                                if (gdtBannerNativeAd.getView() != null && flAdd != null) {
                                    flAdd.addView(gdtBannerNativeAd.getView());
                                    NativeExpressADView view = (NativeExpressADView) gdtBannerNativeAd.getView();
                                    view.render();
                                }
                            }

                            @Override
                            public void onLoadFailed() {
                                // A failed load here falls back to the CsjBannerNativeAd loader.
                                CjdBannerAd();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 下载模型的资源文件
     *
     * @param curPos 当前下载的数据位置
     */
    public void downloadAnnPreview(SpecialDetailBean mModel, int curPos) {
        // curPos must be a valid index into mModel's roll list.
        Model3dBean model = mModel.getRollList().get(curPos);
        List<Tp3dModelResource> models = model.getTp3dModelResourceList();
        if (models != null && models.size() > 0) {
            showLoadingDialog();
            // Both counters start from zero for each batch of downloads.
            downloadedCount = 0;
            // fileCount counts the downloads actually requested below (empty URLs are skipped).
            fileCount = 0;

            int modelId = model.getId();
            // The texture count decides whether type 3 resources get indexed downloads.
            int count = model.getModelTextureCount();
            int applyCount = 0;
            for (int i = 0; i < models.size(); i++) {
                int modelType = models.get(i).getType();
                String url = models.get(i).getUrl();

                // TextUtils.isEmpty treats null and "" alike, so these entries are neither counted
                // nor downloaded.
                if (!TextUtils.isEmpty(url)) {
                    fileCount++;
                    // 多贴图时,类型3的文件按序号逐个下载,第一个另外按普通方式再下载一次
                    if (count > 1) {
                        if (modelType == 3) {
                            if (applyCount == 0) {
                                mPresenter.downloadFile(modelId, modelType, url);
                                fileCount++;
                            }
                            mPresenter.downloadFile(modelId, applyCount, modelType, url);
                            applyCount++;
                        } else {
                            mPresenter.downloadFile(modelId, modelType, url);
                        }
                    } else {
                        mPresenter.downloadFile(modelId, modelType, url);
                    }
                }
            }
        } else {
            // Reached when the model has no resource list or an empty one; no loading dialog is
            // shown.
            ToastUtils.s(context, "暂无文件下载");
        }
    }


    @Override
    public void showDownloadSuccess(int modeTypeId, File file) {

    }

    @Override
    public void showDownloadFailed(int modeTypeId, String errorMsg) {

    }

    /**
     * Divides by screen density and adds 0.5 before truncating, which rounds non-negative values
     * to the nearest dp. For example, 1080 px at density 2.75 gives 392.7 + 0.5, truncated to 393.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void CjdBannerAd() {
        // Any earlier ad is cleared before a new loader is created, so only one instance is held
        // at a time.
        if (csjBannerNativeAd != null) {
            csjBannerNativeAd.onClearAd();
            csjBannerNativeAd = null;
        }
        csjBannerNativeAd = new CsjBannerNativeAd(context, "YOUR_CSJ_BANNER_CODE_ID");
        flAdd.post(new Runnable() {
            @Override
            public void run() {
                // Width and height come from flAdd after the post, both converted to dp.
                csjBannerNativeAd.executeCallback(px2dip(context, flAdd.getWidth()), px2dip(context, flAdd.getHeight()), new OnAdLoadCallBack() {
                    @Override
                    public void onLoadSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onLoadSuccess() {
                        // The loaded view is added only if both it and flAdd still exist.
                        if (csjBannerNativeAd.getLoadAdView() != null && flAdd != null) {
                            flAdd.addView(csjBannerNativeAd.getLoadAdView());
                        }
                    }

                    // No further fallback, so a failure here leaves the ad area empty.
                    @Override
                    public void onLoadFailed() {

                    }

                });
            }
        });
    }

}
