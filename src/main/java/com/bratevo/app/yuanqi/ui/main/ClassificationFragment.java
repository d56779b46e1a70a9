/*
 * Runs a two-pane category screen. Four tabs pick a column with ids 1 to 4, the left list shows
 * that column's sub-categories, and the right list shows the items of the chosen sub-category,
 * with one adapter and grid layout per tab. A tab switch goes through changeIndex, which restyles
 * the tabs, swaps in that tab's adapter and asks the presenter for sub-categories.
 * loadDataClassificationSuccess then picks the first sub-category and requests its items, and
 * loadDataM3dSuccess places them. Tab switches, left taps, pull-to-refresh and load-more all share
 * the paging state and the curColumnId/curSubColumnId pair. Replies for another column, or
 * first-load and refresh replies for another sub-column, are not shown. An item tap asks for
 * storage permission, logs analytics and opens a detail screen; 3D gravity items first download
 * their model resources and open the 3D viewer when the success count reaches the expected count.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseFragment;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.ClassificationPresenter;
import com.bratevo.app.yuanqi.mvp.view.ClassificationView;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.adapter.LeftClassificationAdapter;
import com.bratevo.app.yuanqi.ui.adapter.RightClassificationFingerAdapter;
import com.bratevo.app.yuanqi.ui.adapter.RightClassificationHeadAdapter;
import com.bratevo.app.yuanqi.ui.adapter.RightClassificationMagicAdapter;
import com.bratevo.app.yuanqi.ui.adapter.RightClassificationWallpaperAdapter;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;
import com.bratevo.app.yuanqi.ui.lock.AvatarDetailsActivity;
import com.bratevo.app.yuanqi.ui.lock.NewFingerDetailActivity;
import com.bratevo.app.yuanqi.ui.lock.NewRollIconActivity;
import com.bratevo.app.yuanqi.ui.lock.WallpaperDetailsActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.warkiz.widget.SizeUtils;
import com.lanvalio.library.view.CustomProgressDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ClassificationView so the presenter can report results back, and
 * OnRefreshLoadMoreListener so the SmartRefreshLayout's pull gestures reach onRefresh and
 * onLoadMore.
 */
public class ClassificationFragment extends MVPBaseFragment<ClassificationView, ClassificationPresenter> implements ClassificationView, OnRefreshLoadMoreListener {

    /**
     * Request kinds passed to loadClassificationElement and returned as type in
     * loadDataM3dSuccess. 0 replaces the list on a first load. 1 replaces it on refresh, and is
     * also used when load-more moves on to the next sub-column. 2 appends a page.
     */
    private static final int LIST_INITIALIZE = 0;
    private static final int LIST_REFRESH = 1;
    private static final int LIST_LOAD_MORE = 2;

    @BindView(R.id.class_finger)
    TextView fingerClass;
    @BindView(R.id.class_magic)
    TextView magicClass;
    @BindView(R.id.class_wallpaper)
    TextView wallpaperClass;
    @BindView(R.id.class_head)
    TextView headClass;
    @BindView(R.id.class_right)
    RecyclerView rightRecyclerView;
    @BindView(R.id.class_left)
    RecyclerView leftRecyclerView;
    /**
     * Underline views under the four tabs; changeIndex makes only the selected tab's underline
     * visible.
     */
    @BindView(R.id.finger_line)
    TextView fingerLine;
    @BindView(R.id.magic_line)
    TextView magicLine;
    @BindView(R.id.wallpaper_line)
    TextView wallpaperLine;
    @BindView(R.id.head_line)
    TextView headLine;

    /**
     * One adapter per tab, kept across tab switches. changeIndex only swaps which one the right
     * RecyclerView shows, so each adapter keeps its old items until a matching response replaces
     * them.
     */
    public RightClassificationFingerAdapter rightClassificationFingerAdapter;
    public RightClassificationMagicAdapter rightClassificationMagicAdapter;
    public RightClassificationWallpaperAdapter rightClassificationWallpaperAdapter;
    public RightClassificationHeadAdapter rightClassificationHeadAdapter;
    public LeftClassificationAdapter leftClassificationAdapter;
    /**
     * Blank 120dp footer views, one per adapter. A non-null field means that footer was already
     * added, so switching back to a tab does not add it again.
     */
    View footFinger, footMagic, footWallpaper, footHead, footLeft, footElse;

    /**
     * Item last tapped on the right; showDownloadSuccess reads it after the downloads finish to
     * hand it to the 3D viewer.
     */
    Model3dBean selectModel3d;
    /**
     * Static, so the one-second click throttle is shared by every instance, the left list and all
     * four right-hand adapters.
     */
    private static long lastClickTime;
    /**
     * Throttle window in milliseconds: a tap is handled only if at least 1000 ms have passed since
     * lastClickTime. For taps at t=0 and t=600, only the first one runs.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Next page to request, starting at 1. loadDataM3dSuccess increments it after every item
     * response, and tab switches, left taps, refresh and moving to the next sub-column reset it to
     * 1.
     */
    private int pageNum = 1;
    /**
     * Page count reported with the last item response; onLoadMore keeps fetching pages of the same
     * sub-column while pageNum <= maxPage.
     */
    private int maxPage;
    /**
     * Items asked for per page request.
     */
    private static final int PAGE_SIZE = 200;
    /**
     * How many wallpapers on each side of the tapped one are handed to the wallpaper detail
     * screen.
     */
    private static final int WALLPAPER_NUMBER = 100;
    /**
     * Ad settings stored by splashAdDialogShow and forwarded to the 3D viewer as isShow and type.
     * Until that call, Ad3dShow is true and AdType3d is null.
     */
    private String AdType3d;
    private boolean Ad3dShow = true;
    private CustomProgressDialog progressDialog = null;
    /**
     * Sub-categories of the current column as received in loadDataClassificationSuccess.
     * loadDataM3dSuccess re-marks the chosen entry from subColumnIndex and puts this list back
     * into the left adapter.
     */
    private List<LeftBean> leftBeans = new ArrayList<>();
    /**
     * Also the index that onLoadMore and onRefresh use to look up the sub-column id in the left
     * adapter's data.
     */
    private int subColumnIndex = 0;//当前选中的左侧分类位置
    /**
     * True when tapping that tab should switch to it. changeIndex sets the selected tab's flag to
     * false, so a tap on the current tab does nothing.
     */
    private Boolean fingerClick = true;
    private Boolean magicClick = true;
    private Boolean wallpaperClick = true;
    private Boolean headClick = true;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    public ClassificationFragment() {
    }

    /**
     * The two parameters are not read; the fragment gets an empty arguments bundle.
     */
    public static ClassificationFragment newInstance(String param1, String param2) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassificationPresenter createPresenter() {
        return new ClassificationPresenter();
    }

    /**
     * Column currently shown, 1 to 4, set by loadData. It picks which adapter an item response
     * goes to, and sub-category replies for any other column are ignored.
     */
    Integer curColumnId;

    /**
     * Switches to a tab (0 finger, 1 gravity, 2 wallpaper, 3 head): logs the visit, restyles the
     * tabs, installs that tab's layout and adapter, then reloads its sub-categories. Any other
     * index styles the tabs like tab 0 and uses the finger adapter in a linear list.
     */
    public void changeIndex(int index) {
        // Reset here because the new column's first sub-category and its page 1 are what gets
        // loaded next.
        subColumnIndex = 0;
        pageNum = 1;
        if (index == 0) {
            MobclickAgent.onEvent(MainActivity.getInstance(), "visit_classification_fingertip");
        } else if (index == 1) {
            MobclickAgent.onEvent(MainActivity.getInstance(), "visit_classification_gravity");
        } else if (index == 2) {
            MobclickAgent.onEvent(MainActivity.getInstance(), "visit_classification_wallpaper");
        } else if (index == 3) {
            MobclickAgent.onEvent(MainActivity.getInstance(), "visit_classification_headportrait");
        }
        // The analytics event is sent even before the views are bound. Without bound views there
        // is nothing to restyle, so no request is made either.
        if (fingerClass == null) return;
        // Selected tab: 16sp, orange, underline shown. Every other tab: 14sp, black211, underline
        // hidden.
        if (index == 0) {
            fingerClass.setTextSize(16);
            fingerClass.setTextColor(getResources().getColor(R.color.orange));
            fingerLine.setVisibility(View.VISIBLE);

            magicClass.setTextSize(14);
            magicClass.setTextColor(getResources().getColor(R.color.black211));
            magicLine.setVisibility(View.INVISIBLE);

            wallpaperClass.setTextSize(14);
            wallpaperClass.setTextColor(getResources().getColor(R.color.black211));
            wallpaperLine.setVisibility(View.INVISIBLE);

            headClass.setTextSize(14);
            headClass.setTextColor(getResources().getColor(R.color.black211));
            headLine.setVisibility(View.INVISIBLE);

            // Finger items use a three-column grid; the gravity, wallpaper and head tabs use two
            // columns.
            rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            if (rightClassificationFingerAdapter == null) {
                rightClassificationFingerAdapter = new RightClassificationFingerAdapter();
            }
            rightRecyclerView.setAdapter(rightClassificationFingerAdapter);
            if (footFinger == null) {
                footFinger = new View(getContext());
                footFinger.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
                rightClassificationFingerAdapter.addFooterView(footFinger);
            }
            fingerClick = false;
            magicClick = true;
            wallpaperClick = true;
            headClick = true;
        } else if (index == 1) {
            fingerClass.setTextSize(14);
            fingerClass.setTextColor(getResources().getColor(R.color.black211));
            fingerLine.setVisibility(View.INVISIBLE);

            magicClass.setTextSize(16);
            magicClass.setTextColor(getResources().getColor(R.color.orange));
            magicLine.setVisibility(View.VISIBLE);

            wallpaperClass.setTextSize(14);
            wallpaperClass.setTextColor(getResources().getColor(R.color.black211));
            wallpaperLine.setVisibility(View.INVISIBLE);

            headClass.setTextSize(14);
            headClass.setTextColor(getResources().getColor(R.color.black211));
            headLine.setVisibility(View.INVISIBLE);

            rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (rightClassificationMagicAdapter == null) {
                rightClassificationMagicAdapter = new RightClassificationMagicAdapter();
            }
            rightRecyclerView.setAdapter(rightClassificationMagicAdapter);
            if (footMagic == null) {
                footMagic = new View(getContext());
                footMagic.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
                rightClassificationMagicAdapter.addFooterView(footMagic);
            }
            fingerClick = true;
            magicClick = false;
            wallpaperClick = true;
            headClick = true;
        } else if (index == 2) {
            fingerClass.setTextSize(14);
            fingerClass.setTextColor(getResources().getColor(R.color.black211));
            fingerLine.setVisibility(View.INVISIBLE);

            magicClass.setTextSize(14);
            magicClass.setTextColor(getResources().getColor(R.color.black211));
            magicLine.setVisibility(View.INVISIBLE);

            wallpaperClass.setTextSize(16);
            wallpaperClass.setTextColor(getResources().getColor(R.color.orange));
            wallpaperLine.setVisibility(View.VISIBLE);

            headClass.setTextSize(14);
            headClass.setTextColor(getResources().getColor(R.color.black211));
            headLine.setVisibility(View.INVISIBLE);

            rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (rightClassificationWallpaperAdapter == null) {
                rightClassificationWallpaperAdapter = new RightClassificationWallpaperAdapter();
            }
            rightRecyclerView.setAdapter(rightClassificationWallpaperAdapter);
            if (footWallpaper == null) {
                footWallpaper = new View(getContext());
                footWallpaper.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
                rightClassificationWallpaperAdapter.addFooterView(footWallpaper);
            }
            fingerClick = true;
            magicClick = true;
            wallpaperClick = false;
            headClick = true;
        } else if (index == 3) {
            fingerClass.setTextSize(14);
            fingerClass.setTextColor(getResources().getColor(R.color.black211));
            fingerLine.setVisibility(View.INVISIBLE);

            magicClass.setTextSize(14);
            magicClass.setTextColor(getResources().getColor(R.color.black211));
            magicLine.setVisibility(View.INVISIBLE);

            wallpaperClass.setTextSize(14);
            wallpaperClass.setTextColor(getResources().getColor(R.color.black211));
            wallpaperLine.setVisibility(View.INVISIBLE);

            headClass.setTextSize(16);
            headClass.setTextColor(getResources().getColor(R.color.orange));
            headLine.setVisibility(View.VISIBLE);

            rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (rightClassificationHeadAdapter == null) {
                rightClassificationHeadAdapter = new RightClassificationHeadAdapter();
            }
            rightRecyclerView.setAdapter(rightClassificationHeadAdapter);
            if (footHead == null) {
                footHead = new View(getContext());
                footHead.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
                rightClassificationHeadAdapter.addFooterView(footHead);
            }
            fingerClick = true;
            magicClick = true;
            wallpaperClick = true;
            headClick = false;
        } else {
            fingerClass.setTextSize(16);
            fingerClass.setTextColor(getResources().getColor(R.color.orange));
            fingerLine.setVisibility(View.VISIBLE);

            magicClass.setTextSize(14);
            magicClass.setTextColor(getResources().getColor(R.color.black211));
            magicLine.setVisibility(View.INVISIBLE);

            wallpaperClass.setTextSize(14);
            wallpaperClass.setTextColor(getResources().getColor(R.color.black211));
            wallpaperLine.setVisibility(View.INVISIBLE);

            headClass.setTextSize(14);
            headClass.setTextColor(getResources().getColor(R.color.black211));
            headLine.setVisibility(View.INVISIBLE);

            rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Replaces the grid set on the line above, so this fallback list is a single linear
            // column.
            rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (rightClassificationFingerAdapter == null) {
                rightClassificationFingerAdapter = new RightClassificationFingerAdapter();
            }
            rightRecyclerView.setAdapter(rightClassificationFingerAdapter);
            // Uses its own footer field, so the finger adapter can also carry footFinger if tab 0
            // was shown before.
            if (footElse == null) {
                footElse = new View(getContext());
                footElse.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
                rightClassificationFingerAdapter.addFooterView(footElse);
            }
            fingerClick = false;
            magicClick = true;
            wallpaperClick = true;
            headClick = true;
        }
        // Must come after the adapter swap, because loadData sets curColumnId, which decides where the
        // response lands.
        loadData(index);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The grid is replaced by the linear manager on the next line, and changeIndex(0) below
        // then installs the three-column grid.
        rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // All four right adapters are created up front because initListener attaches a click
        // listener to each of them without a null check; changeIndex then reuses these non-null
        // instances.
        rightClassificationFingerAdapter = new RightClassificationFingerAdapter();
        rightRecyclerView.setAdapter(rightClassificationFingerAdapter);

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftClassificationAdapter = new LeftClassificationAdapter();
        leftRecyclerView.setAdapter(leftClassificationAdapter);
        if (footLeft == null) {
            footLeft = new View(getContext());
            footLeft.setLayoutParams(new ViewGroup.LayoutParams(0, SizeUtils.dp2px(getContext(), 120f)));
            leftClassificationAdapter.addFooterView(footLeft);
        }
        rightClassificationMagicAdapter = new RightClassificationMagicAdapter();
        rightClassificationWallpaperAdapter = new RightClassificationWallpaperAdapter();
        rightClassificationHeadAdapter = new RightClassificationHeadAdapter();

        // Selects the first tab, which also starts the sub-category request for column 1.
        changeIndex(0);

        // Load-more fires only on an explicit pull-up, not on its own when the list end is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter.loadAdConfig();
    }

    @OnClick({
            R.id.class_finger, R.id.class_magic, R.id.class_head, R.id.class_wallpaper,
            R.id.class_finger_btn, R.id.class_magic_btn, R.id.class_head_btn, R.id.class_wallpaper_btn
    })
    public void onViewClicked(View view) {
        // Each tab has two clickable views, a label and a button. Wallpaper maps to index 2 and
        // head to index 3, matching the column ids 3 and 4 that loadData derives.
        switch (view.getId()) {

            case R.id.class_finger:
            case R.id.class_finger_btn:
                if (fingerClick) changeIndex(0);
                break;
            case R.id.class_magic:
            case R.id.class_magic_btn:
                if (magicClick) changeIndex(1);
                break;
            case R.id.class_head:
            case R.id.class_head_btn:
                if (headClick) changeIndex(3);
                break;
            case R.id.class_wallpaper:
            case R.id.class_wallpaper_btn:
                if (wallpaperClick) changeIndex(2);
                break;

        }
    }


    Integer curSubColumnId;

    /**
     * The server's column id is the tab index plus one.
     */
    private void loadData(int tabIndex) {
        curColumnId = tabIndex + 1;//1-指尖魔法；2-魔幻重力；3-壁纸；4-头像

        // The dialog is dismissed in loadDataClassificationSuccess or loadDataClassificationFail.
        showLoadingDialog();
        mPresenter.loadClassification(tabIndex + 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping a sub-category highlights it, resets to page 1 and requests its items as a first
        // load.
        leftClassificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (System.currentTimeMillis() - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis();
                // Remembered so a response for a different sub-column is ignored.
                curSubColumnId = leftClassificationAdapter.getData().get(position).getId();
                // This local copy shadows the field, but it holds the same LeftBean objects, so
                // the choose flags set here are also seen through the field leftBeans.
                List<LeftBean> leftBeans = new ArrayList<>();
                leftBeans.addAll(leftClassificationAdapter.getData());
                subColumnIndex = position;//选中的类型
                for (int i = 0; i < leftBeans.size(); i++) {
                    if (i == position) {
                        leftBeans.get(i).setChoose(true);
                    } else {
                        leftBeans.get(i).setChoose(false);
                    }
                }
                leftClassificationAdapter.setNewInstance(leftBeans);

                showLoadingDialog();
                pageNum = 1;
                // The answer arrives in loadDataM3dSuccess with type LIST_INITIALIZE and is shown
                // only if curSubColumnId still matches.
                mPresenter.loadClassificationElement(leftClassificationAdapter.getData().get(position).getId(), pageNum, PAGE_SIZE, LIST_INITIALIZE);//获取3D列表
            }
        });

        // Finger item tap: throttled, then storage permission, an analytics event with the user
        // id, a tracking point and the finger detail screen opened by item id.
        rightClassificationFingerAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                // Everything below runs in the permission callback. If the permissions are not all
                // granted, a toast is shown instead.
                XXPermissions.with(getActivity()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(getActivity(), "check_weight", map);

                        // Returns before indexing by position if the list was emptied between the
                        // tap and the permission callback.
                        if ((rightClassificationFingerAdapter.getData().size() == 0)) {
                            return;
                        }
                        RightClassificationFingerAdapter fingerAdapter = (RightClassificationFingerAdapter) adapter;
                        if (fingerAdapter != null) {
                            selectModel3d = fingerAdapter.getData().get(position);
                            // 指尖魔法点击数打点
                            BuryPointService.getInstance().uploadMineBuryPoint("Finger_Click", "【指间魔法点击数】", "FingerOnclick_" + selectModel3d.getId(), "指尖魔法点击" + "_" + selectModel3d.getId(), getContext());
                            Intent intent = new Intent();
                            intent.setClass(getContext(), NewFingerDetailActivity.class);
                            intent.putExtra("id", selectModel3d.getId());
                            ActivityUtil.openActivity(getActivity(), intent);
                        }
                    } else {
                        //若权限申请失败，请处理
                        ToastUtils.s(getActivity(), "请开启文件读取权限");
                    }
                });
            }
        });

        // Gravity item tap. Model type 3 downloads its resources first and opens the 3D viewer
        // from showDownloadSuccess. Other types open the 2D roll screen directly with name and id.
        rightClassificationMagicAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                XXPermissions.with(getActivity()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(getActivity(), "check_weight", map);

                        if ((rightClassificationMagicAdapter.getData().size() == 0)) {
                            return;
                        }
                        RightClassificationMagicAdapter magicAdapter = (RightClassificationMagicAdapter) adapter;
                        if (magicAdapter != null) {
                            selectModel3d = magicAdapter.getData().get(position);
                            if (selectModel3d.getModelType() == 3) {
                                // selectModel3d is set just above, which matters because
                                // showDownloadSuccess reads it when the downloads finish.
                                downloadAnnPreview(selectModel3d);
                                // 魔幻重力3D点击数打点
                                BuryPointService.getInstance().uploadMineBuryPoint("Roll_3d_Click", "【魔幻重力3D点击数】", "Roll3dOnclick_" + selectModel3d.getId(), "3d重力点击" + "_" + selectModel3d.getId(), getContext());
                            } else {
                                // 魔幻重力2D点击数打点
                                BuryPointService.getInstance().uploadMineBuryPoint("Roll_2d_Click", "【魔幻重力2D点击数】", "Roll2dOnclick_" + selectModel3d.getId(), "2d重力点击" + "_" + selectModel3d.getId(), getContext());
                                Intent intent = new Intent();
                                intent.setClass(getContext(), NewRollIconActivity.class);
                                intent.putExtra("name", selectModel3d.getName());
                                intent.putExtra("id", selectModel3d.getId());
                                ActivityUtil.openActivity(getActivity(), intent);
                            }
                        }
                    } else {
                        //若权限申请失败，请处理
                        ToastUtils.s(getActivity(), "请开启文件读取权限");
                    }
                });
            }
        });

        // Wallpaper tap: passes a window of at most 100 items on each side of the tapped one, the
        // tapped item's index inside that window, and its cover.
        rightClassificationWallpaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                XXPermissions.with(getActivity()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(getActivity(), "check_weight", map);

                        if ((rightClassificationWallpaperAdapter.getData().size() == 0)) {
                            return;
                        }
                        RightClassificationWallpaperAdapter wallpaperAdapter = (RightClassificationWallpaperAdapter) adapter;
                        if (wallpaperAdapter != null) {
                            selectModel3d = wallpaperAdapter.getData().get(position);
                            int isLock = selectModel3d.getLocked();

                            Intent intent = new Intent();
                            intent.setClass(getContext(), WallpaperDetailsActivity.class);
                            List<Model3dBean> list = new ArrayList<>();
                            int total = rightClassificationWallpaperAdapter.getData().size();
                            // Example: total 500 and position 250 give items 150..349 (200 items),
                            // with the tapped one at index 100.
                            if (position >= WALLPAPER_NUMBER && (position + WALLPAPER_NUMBER) < total) {
                                list.addAll(rightClassificationWallpaperAdapter.getData().subList(position - WALLPAPER_NUMBER, position + WALLPAPER_NUMBER));
                                intent.putExtra("wallpaper_choose_index", WALLPAPER_NUMBER);
                                intent.putExtra("wallpaper", (Serializable) list);
                                intent.putExtra("wallpaper_choose", rightClassificationWallpaperAdapter.getData().get(position).getCover());

                                ActivityUtil.openActivity(getActivity(), intent);
                            } else if (position >= WALLPAPER_NUMBER && (position + WALLPAPER_NUMBER) >= total) {
                                list.addAll(rightClassificationWallpaperAdapter.getData().subList(position - WALLPAPER_NUMBER, rightClassificationWallpaperAdapter.getData().size()));
                                intent.putExtra("wallpaper_choose_index", WALLPAPER_NUMBER);
                                intent.putExtra("wallpaper", (Serializable) list);
                                intent.putExtra("wallpaper_choose", rightClassificationWallpaperAdapter.getData().get(position).getCover());
                                ActivityUtil.openActivity(getActivity(), intent);
                            } else if (position < WALLPAPER_NUMBER && (position + WALLPAPER_NUMBER) < total) {
                                list.addAll(rightClassificationWallpaperAdapter.getData().subList(0, position + WALLPAPER_NUMBER));
                                intent.putExtra("wallpaper_choose_index", position);
                                intent.putExtra("wallpaper", (Serializable) list);
                                intent.putExtra("wallpaper_choose", rightClassificationWallpaperAdapter.getData().get(position).getCover());
                                ActivityUtil.openActivity(getActivity(), intent);
                            } else {
                                list.addAll(rightClassificationWallpaperAdapter.getData());
                                intent.putExtra("wallpaper_choose_index", position);
                                intent.putExtra("wallpaper", (Serializable) list);
                                intent.putExtra("wallpaper_choose", rightClassificationWallpaperAdapter.getData().get(position).getCover());
                                ActivityUtil.openActivity(getActivity(), intent);
                            }
                        }
                    } else {
                        //若权限申请失败，请处理
                        ToastUtils.s(getActivity(), "请开启文件读取权限");
                    }
                });
            }
        });

        // Head tap: passes the whole list, the tapped index and its cover to the avatar detail
        // screen.
        rightClassificationHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                XXPermissions.with(getActivity()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(getActivity(), "check_weight", map);

                        if ((rightClassificationHeadAdapter.getData().size() == 0)) {
                            return;
                        }
                        RightClassificationHeadAdapter headAdapter = (RightClassificationHeadAdapter) adapter;
                        if (headAdapter != null) {
                            selectModel3d = headAdapter.getData().get(position);
                            Intent intent = new Intent();
                            intent.setClass(getContext(), AvatarDetailsActivity.class);
                            List<Model3dBean> list = new ArrayList<>();
                            list.addAll(rightClassificationHeadAdapter.getData());
                            intent.putExtra("head_choose_index", position);
                            intent.putExtra("head", (Serializable) list);
                            intent.putExtra("head_choose", rightClassificationHeadAdapter.getData().get(position).getCover());
                            ActivityUtil.openActivity(getActivity(), intent);
                        }
                    } else {
                        //若权限申请失败，请处理
                        ToastUtils.s(getActivity(), "请开启文件读取权限");
                    }
                });
            }
        });
    }

    /**
     * Receives one page of items and places it according to type; afterwards pageNum points at the
     * next page to fetch.
     */
    @Override
    public void loadDataM3dSuccess(int subColumnId, List<Model3dBean> model3dList, Integer type, int maxPageTemp) {
        rightRecyclerView.setVisibility(View.VISIBLE);
        // Example with maxPage 3: a first load leaves pageNum at 2, and load-more fetches pages 2
        // and 3, leaving 4. After that, onLoadMore moves on to the next sub-column.
        maxPage = maxPageTemp;
        pageNum++;
        dismissLoadingDialog();
        // LIST_REFRESH comes from a pull-to-refresh or from onLoadMore moving to the next
        // sub-column. Either way the list is replaced and the success toast is shown.
        if (type == LIST_REFRESH) {//刷新
            // 只处理当前选中子分类的数据
            if (curSubColumnId == null || curSubColumnId == subColumnId) {
                if (curColumnId == 1) {//1-指尖魔法；2-魔幻重力；3-壁纸；4-头像
                    rightClassificationFingerAdapter.setNewInstance(model3dList);
                } else if (curColumnId == 2) {
                    rightClassificationMagicAdapter.setNewInstance(model3dList);
                } else if (curColumnId == 3) {
                    rightClassificationWallpaperAdapter.setNewInstance(model3dList);
                } else if (curColumnId == 4) {
                    rightClassificationHeadAdapter.setNewInstance(model3dList);
                }
                if (model3dList.size() != 0) {
                    rightRecyclerView.scrollToPosition(0);
                }
            }
            // Finished even when the data was ignored, so the pull spinner stops on this path too.
            refreshLayout.finishRefresh();
            ToastUtils.s(getActivity(), "刷新成功！");
        } else if (type == LIST_LOAD_MORE) { // 加载更多
            // Appends while the page just loaded (pageNum - 1 after the increment above) is within
            // maxPage.
            if (pageNum - 1 <= maxPageTemp) {
                if (curColumnId == 1) {
                    rightClassificationFingerAdapter.addData(model3dList);
                } else if (curColumnId == 2) {
                    rightClassificationMagicAdapter.addData(model3dList);
                } else if (curColumnId == 3) {
                    // An exception while appending wallpapers is only printed, and the rest of
                    // this method still runs.
                    try {
                        rightClassificationWallpaperAdapter.addData(model3dList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (curColumnId == 4) {
                    rightClassificationHeadAdapter.addData(model3dList);
                }
            }
        } else if (curSubColumnId == null || curSubColumnId == subColumnId) { // 第一次进来
            if (curColumnId == 1) {//1-指尖魔法；2-魔幻重力；3-壁纸；4-头像
                rightClassificationFingerAdapter.setNewInstance(model3dList);
            } else if (curColumnId == 2) {
                rightClassificationMagicAdapter.setNewInstance(model3dList);
            } else if (curColumnId == 3) {
                rightClassificationWallpaperAdapter.setNewInstance(model3dList);
            } else if (curColumnId == 4) {
                rightClassificationHeadAdapter.setNewInstance(model3dList);
            }
            if (model3dList.size() != 0) {
                rightRecyclerView.scrollToPosition(0);
            }
        }
        // Re-marks the left selection from subColumnIndex, which onLoadMore may have advanced to the
        // next sub-column.
        for (int i = 0; i < leftBeans.size(); i++) {
            leftBeans.get(i).setChoose(false);
        }
        leftBeans.get(subColumnIndex).setChoose(true);
        // setList hands the field list back to the left adapter, in place of any copy installed by
        // a left tap.
        leftClassificationAdapter.setList(leftBeans);
        // Called for every type, so a pending load-more spinner always stops after a success.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadDataM3dFail(String msg) {
        // Hides the right list until the next successful item response makes it visible again, and
        // stops both spinners.
        ToastUtils.s(requireContext(), msg);
        rightRecyclerView.setVisibility(View.GONE);
        dismissLoadingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadDataClassificationSuccess(int columnId, List<LeftBean> leftBeanList) {
        dismissLoadingDialog();
        // curColumnId is an Integer; equals boxes columnId and compares values, so a late reply
        // for a tab the user has already left is ignored.
        if (curColumnId.equals(columnId)) {//1-指尖魔法；2-魔幻重力；3-壁纸；4-头像
            if (leftBeanList.size() != 0) {
                // Set before the request so the reply passes the sub-column check. pageNum was
                // reset to 1 by changeIndex before this column was requested.
                curSubColumnId = leftBeanList.get(0).getId();
                showLoadingDialog();
                mPresenter.loadClassificationElement(leftBeanList.get(0).getId(), pageNum, PAGE_SIZE, LIST_INITIALIZE);//获取3D列表
            }
            if (leftBeanList != null && leftBeanList.size() != 0) {
                leftBeanList.get(0).setChoose(true);
            }
            leftBeans = leftBeanList;
            leftClassificationAdapter.setNewInstance(leftBeanList);
        }
    }

    @Override
    public void loadDataClassificationFail(String msg) {
        // The server message is not shown, and the left list keeps its previous content.
        ToastUtils.s(requireContext(), "网络错误，请检测网络后再试");
        dismissLoadingDialog();
    }

    /**
     * Download counters. fileCount is set in downloadAnnPreview, and downloadedCount counts successes
     * until the two are equal.
     */
    Integer downloadedCount, fileCount;
    String bgUrl;

    @Override
    public void showDownloadSuccess(int type, File file) {
        // Posted to the UI thread because the work touches the loading dialog and starts an
        // activity.
        requireActivity().runOnUiThread(() -> {
            if(type==2){//type==2-背景
                bgUrl = file.getAbsolutePath();//下载后的文件路径
            }
            downloadedCount++;
            // Example: with fileCount 5, the fifth success opens the viewer. Both counters are
            // then reset to 0.
            if (downloadedCount == fileCount) {
                dismissLoadingDialog();
                downloadedCount = 0;
                fileCount = 0;
                if (selectModel3d != null) {
                    // The full model goes through JME3DCore's shared instance; the intent carries
                    // only id, name, ad settings and the background.
                    JME3DCore.sharedCore().setModel3d(selectModel3d); //传数据
                    if (selectModel3d.getModelType() == 3) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), JME3DActivity.class);
                        intent.putExtra("id", selectModel3d.getId());
                        intent.putExtra("name", selectModel3d.getName());
                        intent.putExtra("isShow", Ad3dShow);
                        intent.putExtra("type", AdType3d);
                        //背景图：未下载时使用封面
                        if (bgUrl == null){
                            intent.putExtra("bgUrl", selectModel3d.getCover());
                        }else{
                            intent.putExtra("bgUrl", bgUrl);
                        }
                        ActivityUtil.openActivity(getActivity(), intent);
                    }
                }
            }
        });
    }

    @Override
    public void showDownloadFailed(int type, String msg) {
        // Dismisses the dialog and shows a toast. The counters are left as they are until
        // downloadAnnPreview resets them for the next model.
        requireActivity().runOnUiThread(() -> {
            dismissLoadingDialog();
            ToastUtils.s(requireContext(), "模型文件下载失败");
        });
    }

    @Override
    public void splashAdDialogShow(boolean Ad3dShow, String type) {
        // Stores the ad settings that showDownloadSuccess forwards to the 3D viewer.
        this.Ad3dShow = Ad3dShow;
        this.AdType3d = type;
    }

    /*
     * 下载模型资源文件
     * */
    public void downloadAnnPreview(Model3dBean model3dBean) {
        // Requests every resource of a 3D model and sets fileCount to the number of download calls
        // made, which showDownloadSuccess uses to tell when to open the viewer.
        List<Tp3dModelResource> tp3dModelResources = model3dBean.getTp3dModelResourceList();
        // With no resources, nothing is downloaded, no dialog is shown and the viewer is not
        // opened.
        if (tp3dModelResources == null || tp3dModelResources.size() <= 0) {
            ToastUtils.s(requireContext(), "暂无文件下载");
            return;
        }
        showLoadingDialog();
        downloadedCount = 0;
        bgUrl = null;
        // Expected success count: the downloads requested below.
        fileCount = 0;
        int id = model3dBean.getId();
        int textureCount = 0;
        // Number of textures the model declares; above 1, type 3 resources are fetched as numbered
        // textures.
        int textureLength = model3dBean.getModelTextureCount();
        for (int i = 0; i < tp3dModelResources.size(); i++) {
            int type = tp3dModelResources.get(i).getType();
            String url = tp3dModelResources.get(i).getUrl();
            // Resources without a URL are neither requested nor counted.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            fileCount++;
            // Example with textureLength 2 and resources of types 1, 3, 3, 2. Type 1 makes one
            // call. The first type 3 makes an unnumbered call plus texture 0, the second type 3
            // makes texture 1, and type 2 makes one call. That is five calls and fileCount 5.
            if (textureLength > 1) {//多贴图：type为3的资源额外按序号下载
                if (type == 3) {
                    if (textureCount == 0) {
                        mPresenter.downloadFile(id, type, url);
                        // Counts the extra unnumbered download of the first texture, keeping
                        // fileCount equal to the calls made.
                        fileCount++;
                    }
                    mPresenter.downloadFile(id, textureCount, type, url);

                    textureCount++;
                } else {
                    mPresenter.downloadFile(id, type, url);
                }
            } else {
                mPresenter.downloadFile(id, type, url);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_classification;
    }

    /**
     * Static helper that gives the activity a solid status bar of statusColor;
     * Window.setStatusBarColor needs API level 21 or later.
     */
    static void setStatusBarColor(Activity activity, int statusColor) {

        Window window = activity.getWindow();
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);
        //设置系统状态栏处于可见状态
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //让view不根据系统窗口来调整自己的布局
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        // If the content view has no child, only the window flags and the color are changed.
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Fetches the next page of the current sub-column while pages remain. After page 3 of 3,
        // pageNum is 4, so the else branch moves to the next sub-column and loads its first page
        // as a refresh.
        if (pageNum <= maxPage) {
            mPresenter.loadClassificationElement(leftClassificationAdapter.getData().get(subColumnIndex).getId(), pageNum, PAGE_SIZE, LIST_LOAD_MORE);
        } else {
            if (leftBeans != null && subColumnIndex + 1 < leftBeans.size()) {
                // Advancing subColumnIndex also moves the left highlight when the response arrives.
                subColumnIndex = subColumnIndex + 1;
                showLoadingDialog();
                pageNum = 1;
                curSubColumnId = leftClassificationAdapter.getData().get(subColumnIndex).getId();
                mPresenter.loadClassificationElement(leftClassificationAdapter.getData().get(subColumnIndex).getId(), pageNum, PAGE_SIZE, LIST_REFRESH);
            } else {
                // On the last sub-column no request is made, so the spinner is stopped here.
                ToastUtils.s(getActivity(), "已经是最后一个类型了！");
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Reloads page 1 of the selected sub-column. If the left list has no entry at
        // subColumnIndex, there is nothing to reload and only the spinner is stopped.
        if(leftClassificationAdapter.getData()!=null && leftClassificationAdapter.getData().size()>subColumnIndex){
            mPresenter.loadClassificationElement(leftClassificationAdapter.getData().get(subColumnIndex).getId(), pageNum, PAGE_SIZE, LIST_REFRESH);
        }else{
            refreshLayout.finishRefresh();
        }
    }
}
