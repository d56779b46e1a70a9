/*
 * Runs the app's home screen. It binds the home layout's lists, image slots and banner, asks
 * BeanFragPresenter for home data, banners, version info and file downloads, and receives the
 * answers through the BeanFragView callbacks. At start it shows any home data cached by
 * SPNetDataHelper and then requests fresh data. Each network result is cached again, kept in data
 * and spread over the adapters and fixed image slots, and pull-to-refresh repeats the request. A
 * tap on a gravity item whose modelType is not 2 starts one download per resource and counts
 * completions in fileCount and downloadedCount; when the two meet, the model goes to JME3DCore and
 * a viewer activity opens.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseFragment;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.BeanFragPresenter;
import com.bratevo.app.yuanqi.mvp.view.BeanFragView;
import com.bratevo.app.yuanqi.ui.JME2DActivity;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.VersionInfoActivity;
import com.bratevo.app.yuanqi.ui.adapter.FingerListAdepter;
import com.bratevo.app.yuanqi.ui.adapter.MagicListAdepter;
import com.bratevo.app.yuanqi.ui.adapter.PortraitListAdapter;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.HomeBannerBean;
import com.bratevo.app.yuanqi.ui.bean.SpecialBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.ui.lock.AvatarDetailsActivity;
import com.bratevo.app.yuanqi.ui.lock.NewFingerDetailActivity;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;
import com.bratevo.app.yuanqi.ui.lock.SpecialActivity;
import com.bratevo.app.yuanqi.ui.lock.SpecialMoreActivity;
import com.bratevo.app.yuanqi.ui.lock.WallpaperDetailsActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.app.yuanqi.util.GlideRoundTransform;
import com.bratevo.app.yuanqi.util.SPNetDataHelper;
import com.bratevo.app.yuanqi.widget.dialog.DialogVersion;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.csj.CsjInteractionExpressAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the view side of BeanFragPresenter. Presenter results arrive in the overridden
 * BeanFragView methods, OnBannerListener sends banner taps to OnBannerClick, and
 * OnRefreshLoadMoreListener sends pull-to-refresh to onRefresh.
 */
public class BeanFragment extends MVPBaseFragment<BeanFragView, BeanFragPresenter> implements BeanFragView, OnBannerListener, OnRefreshLoadMoreListener {
    @BindView(R.id.magic_picture)
    RecyclerView newsMagicRecyclerView;
    @BindView(R.id.finger_picture)
    RecyclerView newsFingerRecyclerView;
    @BindView(R.id.portrait_picture)
    RecyclerView portraitRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.magic1_picture)
    RecyclerView recommendMagicRecyclerView;
    @BindView(R.id.finger_recommend)
    RecyclerView recommendFingerRecyclerView;
    private DialogVersion dialogVersion;
    @BindView(R.id.picture1_special)
    RoundedImageView specialImg1;
    @BindView(R.id.picture2_special)
    RoundedImageView specialImg2;
    @BindView(R.id.picture3_special)
    RoundedImageView specialImg3;
    @BindView(R.id.picture4_special)
    RoundedImageView specialImg4;
    @BindView(R.id.picture5_special)
    RoundedImageView specialImg5;
    @BindView(R.id.wallpaper_img)
    RoundedImageView wallpaperImg;
    @BindView(R.id.wallpaper_img1)
    RoundedImageView wallpaperImg1;
    @BindView(R.id.wallpaper_img2)
    RoundedImageView wallpaperImg2;
    @BindView(R.id.wallpaper_img3)
    RoundedImageView wallpaperImg3;
    @BindView(R.id.wallpaper_img4)
    RoundedImageView wallpaperImg4;
    @BindView(R.id.wallpaper_img5)
    RoundedImageView wallpaperImg5;
    @BindView(R.id.wallpaper_img6)
    RoundedImageView wallpaperImg6;
    @BindView(R.id.wallpaper_img7)
    RoundedImageView wallpaperImg7;
    @BindView(R.id.wallpaper_img8)
    RoundedImageView wallpaperImg8;
    @BindView(R.id.special_into)
    LinearLayout specialInto;
    @BindView(R.id.special_into_image)
    RoundedImageView specialIntoImg;
    @BindView(R.id.special_into_text2)
    TextView specialIntoText;
    @BindView(R.id.special_into_title)
    TextView specialIntoTitle;
    /**
     * loadData fills these section lists from cached or network data. It assigns the bean's own
     * lists as they are, so a list is null whenever the bean has none.
     */
    private List<Model3dBean> fingerModels = new ArrayList<>();
    private List<Model3dBean> rollModels = new ArrayList<>();
    private List<Model3dBean> portraitModels = new ArrayList<>();
    private List<Model3dBean> wallpaperModels = new ArrayList<>();
    private List<SpecialBean> specialBeans = new ArrayList<>();
    /**
     * Holds the banner items in the same order as the image and title lists given to banner, so a
     * banner position can index this list directly.
     */
    private List<HomeBannerBean> homeBannerBeans = new ArrayList<>();
    /**
     * initView creates these adapters and initListener gives them item click handlers.
     * loadBeanListSuccess fills them from the network result.
     */
    PortraitListAdapter portraitAdapter;
    MagicListAdepter newsMagicAdapter;
    FingerListAdepter newsFingerAdapter;
    @BindView(R.id.finger2)
    ImageView fingerMore1;
    @BindView(R.id.magic2)
    ImageView magicMore1;
    @BindView(R.id.portrait_two2)
    ImageView portraitMore1;
    @BindView(R.id.special_two2)
    ImageView specialMore1;
    @BindView(R.id.gravity2)
    ImageView recommendMagicMore1;
    @BindView(R.id.wallpaper_two2)
    ImageView wallpaperMore1;
    MagicListAdepter recommendMagicAdapter; //重力魔法
    FingerListAdepter recommendFingerAdapter;    //指尖魔法

    @BindView(R.id.finger1)
    TextView fingerMore;
    @BindView(R.id.magic1)
    TextView magicMore;
    @BindView(R.id.portrait_two1)
    TextView portraitMore;
    @BindView(R.id.special_two1)
    TextView specialMore;
    @BindView(R.id.gravity1)
    TextView recommendMagicMore;
    @BindView(R.id.wallpaper_two1)
    TextView wallpaperMore;
    @BindView(R.id.banner_image)
    Banner banner;
    /**
     * initView builds the ad helpers and onDestroy releases them.
     */
    private CsjInteractionExpressAd csjInteractionExpressAd;
    private CsjRewardVideoAd csjRewardVideoAd;
    /**
     * Holds the last progress value passed to showDownloadLoading, so that a later value can be
     * compared with it.
     */
    private int preProgress = 0;
    /**
     * Holds the last home data from the network, set only in loadBeanListSuccess. The wallpaper
     * and special click handlers read from it and do nothing while it is null, so cached data
     * alone does not make those taps open anything.
     */
    private BeanEntityBean data;
    /**
     * onTabClicked passes these values to MainActivity.setType and changeIndex. Some header cases
     * pass literal numbers instead of these fields.
     */
    private int finger = 0;
    private int magic = 1;
    private int wallpaper = 2;
    private int portrait = 3;
    /**
     * The wallpaper and banner taps set this to the chosen path just before they open the detail
     * screen.
     */
    private String wallpaperPath = "";
    /**
     * These fields describe the gravity item tapped last. The tap handlers set curPos,
     * selectModel3d and id before the downloads start, and showDownloadSuccess reads selectModel3d
     * and id once every download has reported.
     */
    private int curPos = 0;
    private Model3dBean selectModel3d;
    private int id = 0;
    /**
     * Number of download results expected for selectModel3d. downloadedCount counts the results received
     * so far. Both are reset to zero when the counts meet.
     */
    private int fileCount = 0;
    private int downloadedCount = 0;
    /**
     * Local path of the selected model's type-2 file, empty until it is downloaded. It is passed
     * to the viewer as "bgUrl".
     */
    private String bgUrl = "";
    /**
     * lastClickTime is static, so the one-second window is shared by the four list click handlers
     * and by every instance of this fragment. Example: after taps at 5000 ms and 5600 ms the
     * second is dropped, because 600 < 1000, and lastClickTime stays 5000. A tap at 6100 ms then
     * passes.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    @Override
    protected BeanFragPresenter createPresenter() {
        return new BeanFragPresenter();
    }


    public BeanFragPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The ad helpers are built before adMainDialog runs, because homeAdDialogShow uses
        // csjInteractionExpressAd without a null check.
        csjInteractionExpressAd = new CsjInteractionExpressAd(requireContext());
        csjRewardVideoAd = new CsjRewardVideoAd(requireContext(), 0);
        requireActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mPresenter.adMainDialog();
        showLoadingDialog();
        LinearLayoutManager noScrollManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        portraitRecyclerView.setLayoutManager(noScrollManager);

        //指尖魔法（最新）
        LinearLayoutManager layoutFingerManager = new LinearLayoutManager(getContext());
        layoutFingerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each of the four horizontal lists gets its own adapter. loadBeanListSuccess fills the
        // two "newest" lists from getNewest() and the two recommended lists from getRoll() and
        // getFinger().
        newsFingerRecyclerView.setLayoutManager(layoutFingerManager);
        newsFingerAdapter = new FingerListAdepter();
        newsFingerRecyclerView.setAdapter(newsFingerAdapter);

        //重力魔法(最新）
        LinearLayoutManager layoutMagicManager = new LinearLayoutManager(getContext());
        layoutMagicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsMagicRecyclerView.setLayoutManager(layoutMagicManager);
        newsMagicAdapter = new MagicListAdepter();
        newsMagicRecyclerView.setAdapter(newsMagicAdapter);

        //重力魔法（推荐）
        LinearLayoutManager layoutMagic1Manager = new LinearLayoutManager(getContext());
        layoutMagic1Manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendMagicRecyclerView.setLayoutManager(layoutMagic1Manager);
        recommendMagicAdapter = new MagicListAdepter();
        recommendMagicRecyclerView.setAdapter(recommendMagicAdapter);

        //指尖魔法（推荐）
        LinearLayoutManager layoutFinger1Manager = new LinearLayoutManager(getContext());
        layoutFinger1Manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendFingerRecyclerView.setLayoutManager(layoutFinger1Manager);
        recommendFingerAdapter = new FingerListAdepter();
        recommendFingerRecyclerView.setAdapter(recommendFingerAdapter);

        //人像图库
        GridLayoutManager layoutportraitManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        // Portraits show in two columns laid out vertically.
        layoutportraitManager.setOrientation(LinearLayoutManager.VERTICAL);
        portraitRecyclerView.setLayoutManager(layoutportraitManager);
        portraitAdapter = new PortraitListAdapter();
        portraitRecyclerView.setAdapter(portraitAdapter);

        // Asks the presenter for version info. The answer comes back through versionUpdate,
        // versionUpdatePush or versionUpdateFail.
        mPresenter.updateVersion(false);
        // Data cached by an earlier network load is shown at once, before the network answers.
        // Only portraits reach the screen this way, because the other views are filled in
        // loadBeanListSuccess.
        BeanEntityBean beanEntityBean = SPNetDataHelper.getHomeData();
        if (beanEntityBean != null) {
            loadData(true, beanEntityBean, false);
        }
        // Banner and home data are requested one after the other. Each request shows the loading
        // dialog, and the success and fail callbacks hide it.
        showLoadingDialog();
        loadBanner();
        loadBeanData(false);
        // Pull-to-refresh is enabled last, after the first load has been requested, and it calls
        // onRefresh on this fragment.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * onRefresh calls this with isRefresh true and initView calls it with false.
     * loadBeanListSuccess receives an isRefresh flag and shows the success toast only when that
     * flag is true.
     */
    private void loadBeanData(boolean isRefresh) {
        showLoadingDialog();
        mPresenter.loadBeanData(isRefresh);
    }

    private void loadBanner() {
        showLoadingDialog();
        mPresenter.loadBannerData();
    }

    /**
     * fromCache is true when the data came from the cache. Only network data (fromCache false) is
     * saved for the next launch. isrefresh is not read here.
     */
    private void loadData(boolean fromCache, BeanEntityBean beanEntityBean, boolean isrefresh) {
        // Saving only network data keeps the cache from being rewritten with data that was just
        // read from it.
        if (!fromCache) {
            SPNetDataHelper.saveHomeData(beanEntityBean);
        }

        // The fields take the bean's lists without copying them. Only the portrait adapter is
        // updated here; the other sections are filled in loadBeanListSuccess.
        fingerModels = beanEntityBean.getFinger();
        rollModels = beanEntityBean.getRoll();
        portraitModels = beanEntityBean.getPortrait();
        wallpaperModels = beanEntityBean.getWallpaper();
        specialBeans = beanEntityBean.getSpecial();
        // The null check skips the adapter update if this runs before initView has created
        // portraitAdapter.
        if (portraitAdapter != null) {
            portraitAdapter.setNewInstance(portraitModels);
        }
    }

    @OnClick({R.id.finger1, R.id.finger2, R.id.magic1, R.id.magic2, R.id.gravity1, R.id.gravity2, R.id.portrait_two1, R.id.portrait_two2, R.id.wallpaper_two1, R.id.wallpaper_two2, R.id.wallpaper_img, R.id.wallpaper_img1, R.id.wallpaper_img2, R.id.wallpaper_img3, R.id.wallpaper_img4, R.id.wallpaper_img5, R.id.wallpaper_img6, R.id.wallpaper_img7, R.id.wallpaper_img8, R.id.gravity_image, R.id.portrait_image, R.id.finger_image, R.id.finger_two1, R.id.finger_two2, R.id.special_two1, R.id.special_two2, R.id.wallpaper_image})
    public void onTabClicked(View view) {
        // A header tap switches MainActivity's tab by passing section numbers to setType and
        // changeIndex, and logs an Umeng event named after the header. setType casts getActivity()
        // to MainActivity, which throws ClassCastException under any other host.
        switch (view.getId()) {
            // Cases without a break fall through, so a header's "more" label and its arrow run the
            // same code.
            case R.id.finger1:
                //指尖魔法更多
            case R.id.finger2:
                //指尖魔法箭头
                MobclickAgent.onEvent(getActivity(), "1_finger_more_click");
                ((MainActivity) getActivity()).setType(finger);
                MainActivity.getInstance().changeIndex(finger);
                break;
            case R.id.magic1:
                //重力魔法更多
            case R.id.magic2:
                //重力魔法箭头
                MobclickAgent.onEvent(getActivity(), "1_magic_more_click");
                ((MainActivity) getActivity()).setType(magic);
                MainActivity.getInstance().changeIndex(magic);
                break;
            case R.id.gravity1:
            case R.id.gravity2:
                MobclickAgent.onEvent(getActivity(), "1_magic_more_click");
                ((MainActivity) getActivity()).setType(magic);
                MainActivity.getInstance().changeIndex(magic);
                break;
            // The portrait header passes type 2 and index 3. The wallpaper header below passes
            // type 3 and index 2.
            case R.id.portrait_two1:
                //头像推荐更多
            case R.id.portrait_two2:
                //头像推荐箭头
                MobclickAgent.onEvent(getActivity(), "1_headrecom_more_click");
                ((MainActivity) getActivity()).setType(2);
                MainActivity.getInstance().changeIndex(3);
                break;
            case R.id.wallpaper_two1:
                //图库更多
            case R.id.wallpaper_two2:
                //图库箭头
                MobclickAgent.onEvent(getActivity(), "1_picrecom_more_click");
                ((MainActivity) getActivity()).setType(3);
                MainActivity.getInstance().changeIndex(2);
                break;
            case R.id.wallpaper_image:
                MobclickAgent.onEvent(getActivity(), "1_headpic_click");
                ((MainActivity) getActivity()).setType(3);
                MainActivity.getInstance().changeIndex(2);
                break;
            // Each of the nine wallpaper slots maps to its index in data.getWallpaper():
            // wallpaper_img maps to 0, and so on up to wallpaper_img8 mapping to 8. This is the
            // order in which loadBeanListSuccess loads their covers.
            case R.id.wallpaper_img:
            case R.id.wallpaper_img1:
            case R.id.wallpaper_img2:
            case R.id.wallpaper_img3:
            case R.id.wallpaper_img4:
            case R.id.wallpaper_img5:
            case R.id.wallpaper_img6:
            case R.id.wallpaper_img7:
            case R.id.wallpaper_img8:
                int wallpaperId = 0;
                if (view.getId() == R.id.wallpaper_img) {
                    wallpaperId = 0;
                } else if (view.getId() == R.id.wallpaper_img1) {
                    wallpaperId = 1;
                } else if (view.getId() == R.id.wallpaper_img2) {
                    wallpaperId = 2;
                } else if (view.getId() == R.id.wallpaper_img3) {
                    wallpaperId = 3;
                } else if (view.getId() == R.id.wallpaper_img4) {
                    wallpaperId = 4;
                } else if (view.getId() == R.id.wallpaper_img5) {
                    wallpaperId = 5;
                } else if (view.getId() == R.id.wallpaper_img6) {
                    wallpaperId = 6;
                } else if (view.getId() == R.id.wallpaper_img7) {
                    wallpaperId = 7;
                } else if (view.getId() == R.id.wallpaper_img8) {
                    wallpaperId = 8;
                }
                // The index is copied into a final local so that the permission callback lambda
                // can capture it.
                final int wallpaperIndex = wallpaperId;
                // The detail screen opens only after the storage permission is granted and data
                // holds more than wallpaperIndex items. Otherwise the tap does nothing and no
                // message appears. Example: with six wallpapers, a tap on wallpaper_img7 (index 7)
                // is ignored.
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                    if (all) {
                        if (data != null && data.getWallpaper()!=null && data.getWallpaper().size()>wallpaperIndex){
                            Intent intent = new Intent();
                            intent.setClass(getContext(), WallpaperDetailsActivity.class);
                            wallpaperPath = data.getWallpaper().get(wallpaperIndex).getCover();
                            List<Model3dBean> beanList = data.getWallpaper();
                            // The list is copied into a new ArrayList so that the extra is a
                            // Serializable list whatever list type getWallpaper returns. The
                            // intent also carries the chosen index and that item's cover.
                            List<Model3dBean> models = new ArrayList<>();
                            models.addAll(beanList);
                            intent.putExtra("wallpaper_choose_index", wallpaperIndex);
                            intent.putExtra("wallpaper", (Serializable) models);
                            intent.putExtra("wallpaper_choose", wallpaperPath);
                            ActivityUtil.openActivity(getActivity(), intent);
                        }
                    }
                });
                break;
            // The portrait image passes the wallpaper field (2) as the type and 3 as the index.
            case R.id.portrait_image:
                //人像图库
                MobclickAgent.onEvent(getActivity(), "1_wallpic_click");
                ((MainActivity) getActivity()).setType(wallpaper);
                MainActivity.getInstance().changeIndex(3);
                break;
            // The gravity image passes the magic field (1) both as the type and as the literal
            // index.
            case R.id.gravity_image:
                //重力魔法
                MobclickAgent.onEvent(getActivity(), "1_magic_click");
                ((MainActivity) getActivity()).setType(magic);
                MainActivity.getInstance().changeIndex(1);
                break;
            case R.id.finger_image:
                //指尖魔法
                MobclickAgent.onEvent(getActivity(), "1_finger_click");
                ((MainActivity) getActivity()).setType(finger);
                MainActivity.getInstance().changeIndex(finger);
                break;
            case R.id.finger_two1:
                //指尖魔法更多
            case R.id.finger_two2:
                //指尖魔法箭头
                MobclickAgent.onEvent(getActivity(), "1_finger_more_click");
                ((MainActivity) getActivity()).setType(finger);
                MainActivity.getInstance().changeIndex(finger);
                break;
        }
    }

    @OnClick({R.id.more_special, R.id.more_special_img, R.id.special_two1, R.id.special_two2, R.id.picture1_special, R.id.picture2_special, R.id.picture3_special, R.id.picture4_special, R.id.picture5_special, R.id.special_into, R.id.special_into_image})
    public void onViewClicked(View view) {
        // Handles the special-topic section. The "more" controls open SpecialMoreActivity, and a
        // cover or the recommended card opens SpecialActivity with that special's id in the
        // "special_choose" extra.
        switch (view.getId()) {
            case R.id.more_special_img:
            case R.id.more_special:
            case R.id.special_two1:
            case R.id.special_two2:
                MobclickAgent.onEvent(getActivity(), "1_project_more_click");
                Intent intent = new Intent();
                intent.setClass(getContext(), SpecialMoreActivity.class);
                ActivityUtil.openActivity(getActivity(), intent);
                break;
            case R.id.picture1_special:
            case R.id.picture2_special:
            case R.id.picture3_special:
            case R.id.picture4_special:
            case R.id.picture5_special:
                // picture1_special to picture5_special map to indices 0 to 4 of data.getSpecial().
                // This is the order in which loadBeanListSuccess loads their covers.
                int specialId = 0;
                if (view.getId() == R.id.picture1_special) {
                    specialId = 0;
                } else if (view.getId() == R.id.picture2_special) {
                    specialId = 1;
                } else if (view.getId() == R.id.picture3_special) {
                    specialId = 2;
                } else if (view.getId() == R.id.picture4_special) {
                    specialId = 3;
                } else if (view.getId() == R.id.picture5_special) {
                    specialId =4;
                }
                // Nothing opens until network data is present and the list has the tapped index.
                // Example: with three specials, a tap on picture4_special (index 3) is ignored.
                if (data != null && data.getSpecial() != null && data.getSpecial().size() > specialId) {
                    Integer id = data.getSpecial().get(specialId).getId();
                    Intent intentChooseSpecial = new Intent();
                    intentChooseSpecial.setClass(getContext(), SpecialActivity.class);
                    intentChooseSpecial.putExtra("special_choose", id);
                    ActivityUtil.openActivity(getActivity(), intentChooseSpecial);
                }
                break;
            // The recommended card sends the id of data.getRecommend(), the special shown in the
            // specialInto views.
            case R.id.special_into:
            case R.id.special_into_image:
                if (data != null && data.getRecommend() != null && data.getRecommend() != null) {
                    Intent intentChooseSpecialInto = new Intent();
                    intentChooseSpecialInto.setClass(getContext(), SpecialActivity.class);
                    intentChooseSpecialInto.putExtra("special_choose", data.getRecommend().getId());
                    ActivityUtil.openActivity(getActivity(), intentChooseSpecialInto);
                }
                break;
        }
    }

    /**
     * Sets item click handlers on all five adapters. It uses the adapters without null checks, so
     * initView must have created them first.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // A tap on a newest-gravity item opens NewRollIconActivity directly when the item's
        // modelType is 2. Any other type stores the item in curPos, selectModel3d and id and
        // starts its resource downloads; once they finish, showDownloadSuccess opens a viewer.
        newsMagicAdapter.setOnItemClickListener((adapter, view, position) -> {
            final long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = currentTime;
            // The work runs inside the permission callback, so it happens only after XXPermissions
            // reports the result. Without the grant, a toast asks the user to enable file reading.
            XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                if (all) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", HQFCore.sharedCore().getUserId());
                    MobclickAgent.onEventObject(getActivity(), "check_weight", map);
                    // An empty list returns early, before position is used as an index.
                    if (newsMagicAdapter.getData().size() == 0) {
                        return;
                    }
                    // The 2D branch records a "Roll_2d_Click" point with the item id and opens the
                    // roll screen. It starts no downloads.
                    if (newsMagicAdapter.getData().get(position).getModelType() == 2) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewRollIconActivity.class);
                        intent.putExtra("id", newsMagicAdapter.getData().get(position).getId());
                        BuryPointService.getInstance();
                        BuryPointService.uploadMineBuryPoint("Roll_2d_Click", "【魔幻重力2D点击数】", "Roll2dOnclick_" + newsMagicAdapter.getData().get(position).getId(),
                                "2d重力点击_" + newsMagicAdapter.getData().get(position).getId(), getContext());
                        ActivityUtil.openActivity(getActivity(), intent);
                    } else {
                        // curPos, selectModel3d and id are all set before downloads begin, because
                        // showDownloadSuccess reads them when the last file arrives.
                        curPos = position;
                        if (newsMagicAdapter != null) {
                            BuryPointService.getInstance();
                            BuryPointService.uploadMineBuryPoint("Roll_3d_Click", "【魔幻重力3D点击数】", "Roll3dOnclick_" + newsMagicAdapter.getData().get(curPos).getId(),
                                    "3d重力点击_" + newsMagicAdapter.getData().get(curPos).getId(), getContext());
                            selectModel3d = newsMagicAdapter.getData().get(curPos);
                            id = selectModel3d.getId();
                            // show is true for unlocked items, those where getLocked() returns 0.
                            boolean show = selectModel3d.getLocked() == 0;
                            lockAndPreview(newsMagicAdapter, show, position);
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "请开启文件读取权限");
                }
            });
        });
        // A tap on a newest-fingertip item always opens NewFingerDetailActivity with the item's
        // name and id, after the same debounce and permission steps. No download starts here.
        newsFingerAdapter.setOnItemClickListener((adapter, view, position) -> {
            final long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = currentTime;
            XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                if (all) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", HQFCore.sharedCore().getUserId());
                    MobclickAgent.onEventObject(getActivity(), "check_finger", map);
                    if (newsFingerAdapter.getData().size() == 0) {
                        return;
                    }
                    BuryPointService.getInstance();
                    BuryPointService.uploadMineBuryPoint("Finger_Click", "【指尖魔法点击数】", "FingerOnclick_" + newsFingerAdapter.getData().get(position).getId(),
                            "指尖魔法点击_" + newsFingerAdapter.getData().get(position).getId(), getContext());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewFingerDetailActivity.class);
                    intent.putExtra("name", newsFingerAdapter.getData().get(position).getName());
                    intent.putExtra("id", newsFingerAdapter.getData().get(position).getId());
                    ActivityUtil.openActivity(getActivity(), intent);
                } else {
                    ToastUtils.s(getActivity(), "请开启文件读取权限");
                }
            });
        });

        // Uses the same flow as the newest gravity list, except that the 2D branch also passes the
        // item's name.
        recommendMagicAdapter.setOnItemClickListener((adapter, view, position) -> {
            final long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = currentTime;
            XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                if (all) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", HQFCore.sharedCore().getUserId());
                    MobclickAgent.onEventObject(getActivity(), "check_weight", map);
                    if (recommendMagicAdapter.getData().size() == 0) {
                        return;
                    }
                    // For a modelType 2 item, the click point is uploaded before the roll screen
                    // opens.
                    if (recommendMagicAdapter.getData().get(position).getModelType() == 2) {
                        BuryPointService.getInstance();
                        BuryPointService.uploadMineBuryPoint("Roll_2d_Click", "【魔幻重力2D点击数】", "Roll2dOnclick_" + recommendMagicAdapter.getData().get(position).getId(),
                                "2d重力点击_" + recommendMagicAdapter.getData().get(position).getId(), getContext());
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewRollIconActivity.class);
                        intent.putExtra("name", recommendMagicAdapter.getData().get(position).getName());
                        intent.putExtra("id", recommendMagicAdapter.getData().get(position).getId());
                        ActivityUtil.openActivity(getActivity(), intent);
                    } else {
                        curPos = position;
                        if (recommendMagicAdapter != null) {
                            BuryPointService.getInstance();
                            BuryPointService.uploadMineBuryPoint("Roll_3d_Click", "【魔幻重力3D点击数】", "Roll3dOnclick_" + recommendMagicAdapter.getData().get(curPos).getId(),
                                    "3d重力点击_" + recommendMagicAdapter.getData().get(curPos).getId(), getContext());
                            selectModel3d = recommendMagicAdapter.getData().get(curPos);
                            id = selectModel3d.getId();
                            boolean show = selectModel3d.getLocked() == 0;
                            lockAndPreview(recommendMagicAdapter, show, position);
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "请开启文件读取权限");
                }
            });
        });

        // Uses the same flow as the newest fingertip list, except that only the id is passed to
        // the detail screen.
        recommendFingerAdapter.setOnItemClickListener((adapter, view, position) -> {
            final long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = currentTime;
            XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                if (all) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", HQFCore.sharedCore().getUserId());
                    MobclickAgent.onEventObject(getActivity(), "check_finger", map);
                    if (recommendFingerAdapter.getData().size() == 0) {
                        return;
                    }
                    BuryPointService.getInstance();
                    BuryPointService.uploadMineBuryPoint("Finger_Click", "【指尖魔法点击数】", "FingerOnclick_" + recommendFingerAdapter.getData().get(position).getId(),
                            "指尖魔法点击_" + recommendFingerAdapter.getData().get(position).getId(), getContext());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewFingerDetailActivity.class);
                    intent.putExtra("id", recommendFingerAdapter.getData().get(position).getId());
                    ActivityUtil.openActivity(getActivity(), intent);
                } else {
                    ToastUtils.s(getActivity(), "请开启文件读取权限");
                }
            });
        });

        // Portrait taps have no debounce check. The whole adapter list is copied into the intent
        // together with the tapped index and that item's cover, so the detail screen receives
        // every portrait and knows which one was chosen.
        portraitAdapter.setOnItemClickListener((adapter, view, position) -> {
            XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                if (all) {
                    MobclickAgent.onEvent(getActivity(), "1_headpic_click");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AvatarDetailsActivity.class);
                    List<Model3dBean> models = new ArrayList<>();
                    models.addAll(portraitAdapter.getData());
                    intent.putExtra("head_choose_index", position);
                    intent.putExtra("head", (Serializable) models);
                    intent.putExtra("head_choose", portraitAdapter.getData().get(position).getCover());
                    ActivityUtil.openActivity(getActivity(), intent);
                }
            });
        });
    }

    private void lockAndPreview(BaseQuickAdapter adapter, boolean show, int position) {
        if (show) {
            downloadAnnPreview(adapter, position);
        } else {
            downloadAnnPreview(adapter, position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops any running presenter download, then releases both ad helpers and closes the update
     * dialog if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.cancelDownLoad();
        if (csjInteractionExpressAd != null) {
            csjInteractionExpressAd.onClear();
        }
        if (csjRewardVideoAd != null) {
            csjRewardVideoAd.onDestroy();
        }
        if (dialogVersion != null) {
            dialogVersion.dismiss();
        }
    }

    @Override
    public void versionUpdatePush(boolean isRefreshTip) {
        if (isRefreshTip)
            VersionInfoActivity.forward(getActivity());
    }

    @Override
    public void versionUpdateFail(int code, String msg) {
    }

    /**
     * The update dialog appears only when the host is MainActivity and getIsUpdate() is not 2.
     * showVersionDialog then marks the dialog as forced when getIsUpdate() is 1.
     */
    @Override
    public void versionUpdate(VersionBean versionBean) {
        if (requireActivity() == null) {
            return;
        }
        if (!(requireActivity() instanceof MainActivity)) {
            return;
        }
        if (versionBean.getIsUpdate() == 2) {
            return;
        }
        showVersionDialog(versionBean, false);
    }

    /**
     * Runs on the UI thread because it touches the dialog. A non-null APK file is stored in the
     * presenter and handed to FileUtils.installApk, and the dialog closes in both cases.
     */
    @Override
    public void showDownloadSuccess(File file) {
        requireActivity().runOnUiThread(() -> {
            if (file != null) {
                mPresenter.setDownloadFile(file);
                FileUtils.installApk(file);
                if (dialogVersion != null) {
                    dialogVersion.dismiss();
                }
            } else {
                if (dialogVersion != null) {
                    dialogVersion.dismiss();
                }
            }
        });
    }

    /**
     * Model download failures also report here: the loading dialog hides and a toast appears.
     * downloadedCount and fileCount keep their values, and downloadAnnPreview resets both before
     * the next model's downloads.
     */
    @Override
    public void showDownloadFailed(int errorType, String msg) {
        requireActivity().runOnUiThread(() -> {
            dismissLoadingDialog();
            ToastUtils.s(requireContext(), "模型文件下载失败");
        });
    }

    /**
     * Does nothing until an update dialog exists. Otherwise it switches the dialog to progress
     * mode and passes on a value only when it is higher than the previous one. preProgress is
     * updated even when the value is not shown. Example: 40 is shown, 35 is skipped, then 38 is
     * shown because 38 > 35.
     */
    @Override
    public void showDownloadLoading(long progress) {
        requireActivity().runOnUiThread(() -> {
            if (dialogVersion == null) return;
            showVersionDialog(null, true);
            int p = (int) progress;
            if (preProgress < p) {
                dialogVersion.setUpdateProgress(p);
            }
            preProgress = p;
        });
    }

    /**
     * A download error cancels the presenter download and closes the dialog, but only if an update
     * dialog exists.
     */
    @Override
    public void showDownloadError(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (dialogVersion != null) {
                mPresenter.cancelDownLoad();
                dialogVersion.dismiss();
            }
        });
    }

    /**
     * Reuses one dialog. load true switches it to progress mode with a fixed title. load false
     * needs a non-null versionBean for the version text.
     */
    private void showVersionDialog(VersionBean versionBean, boolean load) {
        // The dialog is created on first use and kept in dialogVersion, so progress updates reuse
        // the same dialog the user confirmed.
        if (dialogVersion == null) {
            dialogVersion = new DialogVersion(requireActivity());
        }
        dialogVersion.setUi(load);
        // Progress calls pass a null bean, so they leave the force flag set by the earlier call in
        // place.
        if (versionBean != null)
            dialogVersion.setForceUpdate(versionBean.getIsUpdate() == 1);
        if (load) {
            dialogVersion.setTitle("版本更新中，请稍后…");
        } else {
            dialogVersion.setAppVersion(versionBean.getVersion());
            dialogVersion.setVersionContent(versionBean.getUpdateContent());
        }
        // The listener is set again on every call. A confirm with type 1 downloads getUpdatePath()
        // and switches the dialog to progress mode, and showDownloadLoading then feeds it.
        dialogVersion.setOnDialogConfirmListener((view, type, dialog) -> {
            if (type == 1) {
                mPresenter.downloadFile(versionBean.getUpdatePath());
                dialogVersion.setUi(true);
            }
        });
        // Progress calls repeat often, so show() runs only when the dialog is not already visible.
        if (!dialogVersion.isShowing()) {
            dialogVersion.show();
        }
    }

    @Override
    public void homeAdDialogShow() {
        csjInteractionExpressAd.executeCallback(new OnAdLoadCallBack() {
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    @Override
    public void homeAdDialogFail(int code, String msg) {

    }

    @Override
    public void onGetBannerFail(String msg) {

    }

    @Override
    public void onGetBannerSuccess(List<HomeBannerBean> homeBannerBean) {

    }


    /**
     * Fills the whole home page from one network result. loadData caches it and refreshes the
     * portraits, data keeps it for the click handlers, and then each section is filled in turn.
     */
    @Override
    public void loadBeanListSuccess(BeanEntityBean records, boolean isRefresh) {
        MobclickAgent.onEvent(MainActivity.getInstance(), "visit_home");
        dismissLoadingDialog();
        loadData(false, records, false);
        data = records;
        // The five special slots are filled only when at least five specials exist. With fewer,
        // the slots keep whatever they showed before.
        if (records.getSpecial() != null && records.getSpecial().size() >= 5) {
            ImageUtils.load(getContext(), records.getSpecial().get(0).getCover(), specialImg1, R.mipmap.img_placeholder_recta);
            ImageUtils.load(getContext(), records.getSpecial().get(1).getCover(), specialImg2, R.mipmap.img_placeholder_recta);
            ImageUtils.load(getContext(), records.getSpecial().get(2).getCover(), specialImg3, R.mipmap.img_placeholder_recta);
            ImageUtils.load(getContext(), records.getSpecial().get(3).getCover(), specialImg4, R.mipmap.img_placeholder_recta);
            ImageUtils.load(getContext(), records.getSpecial().get(4).getCover(), specialImg5, R.mipmap.img_placeholder_recta);
        }
        // getNewest() is a map keyed by list name, and a key with no value leaves that adapter's
        // contents unchanged.
        if (records.getNewest().get("fingerList") != null)
            newsFingerAdapter.setNewInstance(records.getNewest().get("fingerList"));
        if (records.getNewest().get("rollList") != null)
            newsMagicAdapter.setNewInstance(records.getNewest().get("rollList"));
        // The recommended gravity and fingertip lists take the same getRoll() and getFinger()
        // lists that loadData stored in rollModels and fingerModels.
        if (records.getRoll() != null)
            recommendMagicAdapter.setNewInstance(records.getRoll());
        if (records.getFinger() != null)
            recommendFingerAdapter.setNewInstance(records.getFinger());
        if (records.getRecommend() != null) {
            ImageUtils.load(getContext(), records.getRecommend().getCover(), specialIntoImg, R.mipmap.img_placeholder_bg_small);
            specialIntoTitle.setText(records.getRecommend().getName());
            specialIntoText.setText(records.getRecommend().getIntroduce());
        }
        // Wallpaper covers need at least nine items, one per slot from wallpaper_img to
        // wallpaper_img8. With fewer items the slots keep their previous images.
        if (records.getWallpaper().size() >= 9) {
            ImageUtils.load(getContext(), records.getWallpaper().get(0).getCover(), wallpaperImg, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(1).getCover(), wallpaperImg1, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(2).getCover(), wallpaperImg2, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(3).getCover(), wallpaperImg3, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(4).getCover(), wallpaperImg4, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(5).getCover(), wallpaperImg5, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(6).getCover(), wallpaperImg6, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(7).getCover(), wallpaperImg7, R.mipmap.img_placeholder_bg_small);
            ImageUtils.load(getContext(), records.getWallpaper().get(8).getCover(), wallpaperImg8, R.mipmap.img_placeholder_bg_small);
        }
        // The portrait adapter was already set by loadData above. This sets it again when the list
        // is not null.
        if (records.getPortrait() != null)
            portraitAdapter.setNewInstance(records.getPortrait());
        // The success toast appears only for a pull-to-refresh, so the first load shows none.
        if (isRefresh) {
            ToastUtils.s(getActivity(), "刷新成功！");
        }
        // finishRefresh ends the pull-to-refresh animation. It is called on the first load too,
        // when no refresh is running.
        refreshLayout.finishRefresh();
        dismissLoadingDialog();
    }

    /**
     * On failure the views keep what they showed before, such as the cached data shown in
     * initView. The loading dialog and the refresh animation both stop.
     */
    @Override
    public void loadBeanListFail(String message) {
        ToastUtils.s(requireContext(), "网络错误，请检测网络后再试");
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
    }

    /**
     * Each finished model file reports here on the UI thread, and a type-2 file becomes bgUrl.
     * When downloadedCount reaches fileCount, both reset to zero and selectModel3d goes to
     * JME3DCore. A modelType 3 model then opens JME3DActivity with id and bgUrl; any other type
     * opens JME2DActivity with bgUrl only.
     */
    @Override
    public void showDownloadSuccess(int type, File file) {
        requireActivity().runOnUiThread(() -> {
            // If none of the model's resources is type 2, bgUrl stays as the empty string set by
            // downloadAnnPreview.
            if (type == 2) {
                bgUrl = file.getAbsolutePath();
            }
            downloadedCount += 1;
            // The viewer opens after as many successes as downloads were requested. Example: with
            // fileCount 4, the fourth call opens it. A failure reported to showDownloadFailed adds
            // nothing to the count, so the count never meets and no viewer opens for that tap.
            if (downloadedCount == fileCount) {
                dismissLoadingDialog();
                downloadedCount = 0;
                fileCount = 0;
                // selectModel3d is null only if no gravity item has been tapped since the fragment
                // was created. In that case the counters reset and no screen opens.
                if (selectModel3d != null) {
                    JME3DCore.sharedCore().setModel3d(selectModel3d);
                    if (selectModel3d.getModelType() == 3) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), JME3DActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("bgUrl", bgUrl);
                        ActivityUtil.openActivity(getActivity(), intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), JME2DActivity.class);
                        intent.putExtra("bgUrl", bgUrl);
                        ActivityUtil.openActivity(getActivity(), intent);
                    }
                }
            }

        });
    }

    /**
     * Builds parallel image and title lists in the order of records, so banner item i shows
     * records.get(i). The same list is kept in homeBannerBeans for the click and page handlers.
     */
    @Override
    public void loadBannerListSuccess(List<HomeBannerBean> records) {
        homeBannerBeans = records;
        List<String> imageList = new ArrayList();
        int size = records.size();
        List<String> imageTitleList = new ArrayList();
        for (int i = 0; i < size; ++i) {
            imageList.add(records.get(i).getPath());
            imageTitleList.add(records.get(i).getName());
        }
        // The banner uses style 0, loads images through MyLoader, shows each page for 3000 ms with
        // autoplay, and places its indicator with gravity 6. start() is called after all of these
        // settings.
        banner.setBannerStyle(0);
        banner.setImageLoader(new MyLoader());
        banner.setBannerTitles(imageTitleList);
        banner.setImages(imageList);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The code treats page positions as one above the item index, so it logs only
            // positions 1 to size, as item position - 1. Example with three banners: positions 1,
            // 2 and 3 log items 0, 1 and 2; positions 0 and 4 are skipped.
            @Override
            public void onPageSelected(int position) {
                if (position <= homeBannerBeans.size())
                    if (position > 0) {
                        MobclickAgent.onEvent(getActivity(), "banner_view", homeBannerBeans.get(position - 1).getName());
                    }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A banner failure hides the loading dialog and stops the refresh animation. The banner keeps
     * whatever it showed before.
     */
    @Override
    public void loadBannerListFail(String message) {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_beanfragment;
    }

    /**
     * position indexes homeBannerBeans directly. getBannerType() selects the screen: "0" opens
     * wallpaper detail, "1" fingertip detail, "2" the roll icon screen, "3" avatar detail and "5"
     * a special; any other value opens nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        if (homeBannerBeans.get(position).getBannerType().equals("0")) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WallpaperDetailsActivity.class);
            wallpaperPath = homeBannerBeans.get(position).getPath();
            // Type "0" needs at least one resource. The detail screen gets a one-item list built
            // from the first resource's image, with index 0 and that same image as the chosen
            // path. With no resources nothing opens, although wallpaperPath has already been set.
            if (homeBannerBeans.get(position).getTp3dModelResourceList().size() >= 1) {
                String wallpaperUrl = homeBannerBeans.get(position).getTp3dModelResourceList().get(0).getImage();
                Model3dBean model3dBean = new Model3dBean();
                Tp3dModelResource resource = new Tp3dModelResource();
                resource.setImage(wallpaperUrl);
                List<Tp3dModelResource> list = new ArrayList<>();
                list.add(resource);
                model3dBean.setTp3dModelResourceList(list);
                List<Model3dBean> wallpaperList = new ArrayList<>();
                wallpaperList.add(model3dBean);
                intent.putExtra("wallpaper_choose_index", 0);
                intent.putExtra("wallpaper", (Serializable) wallpaperList);
                intent.putExtra("wallpaper_choose", wallpaperUrl);
                ActivityUtil.openActivity(getActivity(), intent);
            }
        } else if (homeBannerBeans.get(position).getBannerType().equals("1")) {
            Intent intentFinger = new Intent();
            intentFinger.setClass(getContext(), NewFingerDetailActivity.class);
            intentFinger.putExtra("id", homeBannerBeans.get(position).getModelId());
            ActivityUtil.openActivity(getActivity(), intentFinger);
        } else if (homeBannerBeans.get(position).getBannerType().equals("2")) {
            int id = homeBannerBeans.get(position).getModelId();
            Intent intentRoll = new Intent();
            intentRoll.setClass(getContext(), NewRollIconActivity.class);
            intentRoll.putExtra("id", id);
            ActivityUtil.openActivity(getActivity(), intentRoll);
        } else if (homeBannerBeans.get(position).getBannerType().equals("3")) {
            Intent intentAvatar = new Intent();
            intentAvatar.setClass(getContext(), AvatarDetailsActivity.class);
            // Type "3" starts from the banner path, but when resources exist the first resource's
            // image replaces it. With no resources nothing opens.
            String wallpaperUrl = homeBannerBeans.get(position).getPath();
            if (homeBannerBeans.get(position).getTp3dModelResourceList().size() >= 1) {
                wallpaperUrl = homeBannerBeans.get(position).getTp3dModelResourceList().get(0).getImage();
                Model3dBean model3dBean = new Model3dBean();
                Tp3dModelResource resource = new Tp3dModelResource();
                resource.setImage(wallpaperUrl);
                List<Tp3dModelResource> list = new ArrayList<>();
                list.add(resource);
                model3dBean.setTp3dModelResourceList(list);
                List<Model3dBean> wallpaperList = new ArrayList<>();
                wallpaperList.add(model3dBean);
                intentAvatar.putExtra("head_choose_index", 0);
                intentAvatar.putExtra("head", (Serializable) wallpaperList);
                intentAvatar.putExtra("head_choose", wallpaperUrl);
                ActivityUtil.openActivity(getActivity(), intentAvatar);
            }
        } else if (homeBannerBeans.get(position).getBannerType().equals("5")) {
            // Type "5" sends both the banner name and its model id, the id going in the
            // "special_choose" extra that the special taps also use.
            Integer id = homeBannerBeans.get(position).getModelId();
            Intent intentSpecial = new Intent();
            intentSpecial.setClass(getContext(), SpecialActivity.class);
            String name = homeBannerBeans.get(position).getName();
            intentSpecial.putExtra("name", name);
            intentSpecial.putExtra("special_choose", id);
            ActivityUtil.openActivity(getActivity(), intentSpecial);
        }
    }

    /**
     * A pull-to-refresh reloads the banner and the home data. Passing true makes
     * loadBeanListSuccess show the refresh toast.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoadingDialog();
        loadBanner();
        loadBeanData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Starts one download per resource with a non-empty URL. fileCount counts the downloads
     * requested, because showDownloadSuccess compares its result count against it.
     */
    public void downloadAnnPreview(BaseQuickAdapter adapter, int pos) {
        // The tapped item is read from the adapter that the click came from, so this works for
        // both gravity lists.
        Model3dBean model3dData = (Model3dBean) adapter.getData().get(pos);
        List<Tp3dModelResource> modelResources = model3dData.getTp3dModelResourceList();
        if (modelResources != null && modelResources.size() > 0) {
            showLoadingDialog();
            // The counters and bgUrl are reset before any download starts, so this model's count
            // begins at zero and a type-2 path from an earlier model is not reused.
            downloadedCount = 0;
            fileCount = 0;
            bgUrl = "";
            int modelId = model3dData.getId();
            // When the model has more than one texture, type-3 resources are numbered with subType
            // 0, 1, 2 and so on. The first of them is also downloaded once without a subType.
            int textureCount = model3dData.getModelTextureCount();
            int subType = 0;
            for (int i = 0; i < modelResources.size(); i++) {
                int type = modelResources.get(i).getType();
                String url = modelResources.get(i).getUrl();
                // Resources with an empty URL are skipped and not counted, so they never hold back
                // the viewer.
                if (!TextUtils.isEmpty(url)) {
                    fileCount++;
                    if (textureCount > 1) {
                        // Example with textureCount 2 and types [1, 3, 3]: the type-1 resource
                        // gives fileCount 1 and one download. The first type-3 resource adds 2 to
                        // the count and starts two downloads, and the second type-3 resource adds
                        // 1 with subType 1. That makes 4 requested downloads and fileCount 4.
                        if (type == 3) {
                            if (subType == 0) {
                                mPresenter.downloadFile(modelId, type, url);
                                fileCount++;
                            }
                            mPresenter.downloadFile(modelId, subType, type, url);
                            subType += 1;
                        } else {
                            mPresenter.downloadFile(modelId, type, url);
                        }
                    } else {
                        mPresenter.downloadFile(modelId, type, url);
                    }
                }
            }
        } else {
            // When the item has no resources, a toast says there are no files to download, and no
            // loading dialog or download starts.
            ToastUtils.s(requireContext(), "暂无文件下载");
        }
    }

    /**
     * Loads banner images with Glide. path is cast to String because loadBannerListSuccess gives
     * the banner a list of string paths.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Images are center-cropped, loaded at high priority, shown with the rectangular
            // placeholder until they arrive, kept out of Glide's disk cache and given rounded
            // corners by GlideRoundTransform(18).
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.img_placeholder_recta)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(18));
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

}
