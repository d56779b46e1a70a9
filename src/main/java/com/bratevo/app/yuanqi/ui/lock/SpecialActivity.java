/*
 * Shows one topic screen and drives the downloads behind its roll tiles. initView reads the topic
 * id from the launching Intent and asks SpecialPresenter for its details. obtainDetailSuccess then
 * fills a fixed set of slots from the returned SpecialDetailBean: a header, three roll tiles, four
 * finger tiles, three wallpapers, four portraits and two related topics. onTabClicked turns a
 * tapped slot into an index into the matching list, asks for storage permission for media slots,
 * and opens a detail screen or another instance of this activity. For roll models that are not
 * type 2, downloadAnnPreview requests every resource file and records the request count in
 * fileCount. showDownloadSuccess counts finished files on the UI thread and, once the counts
 * match, hands the model to JME3DCore and opens the 3D or 2D preview.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.common.utils.permissions.XXPermissions;
import com.bratevo.app.jmecore.j3d.JME3DCore;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.SpecialPresenter;
import com.bratevo.app.yuanqi.mvp.view.SpecialView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.JME2DActivity;
import com.bratevo.app.yuanqi.ui.JME3DActivity;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.SpecialBean;
import com.bratevo.app.yuanqi.ui.bean.SpecialDetailBean;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.bratevo.yqad.csj.CsjInteractionExpressAd;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.luck.picture.lib.tools.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * MVP screen: createPresenter supplies the SpecialPresenter, and the presenter's results come back
 * through the SpecialView callbacks below.
 */
public class SpecialActivity  extends MVPBaseActivity<SpecialView, SpecialPresenter> implements SpecialView {
    /**
     * Three roll tiles, each an image plus a caption, filled from rollList indices 0 to 2 and
     * mapped back to magicNum 0 to 2 on tap.
     */
    @BindView(R.id.special_img)
    ImageView specialImg;
    @BindView(R.id.special_text)
    TextView specialText;
    @BindView(R.id.special_title)
    TextView specialTitle;
    @BindView(R.id.special_magic)
    RoundedImageView magicImg;
    @BindView(R.id.special_magic_text)
    TextView magicText;
    @BindView(R.id.special_magic1)
    RoundedImageView magicImg1;
    @BindView(R.id.special_magic_text1)
    TextView magicText1;
    @BindView(R.id.special_magic2)
    RoundedImageView magicImg2;
    @BindView(R.id.special_magic_text2)
    TextView magicText2;
    /**
     * Four finger tiles, filled from fingerList indices 0 to 3 and mapped back to fingerNum 0 to 3
     * on tap.
     */
    @BindView(R.id.special_finger)
    RoundedImageView fingerImg;
    @BindView(R.id.special_finger_text)
    TextView fingerText;
    @BindView(R.id.special_finger1)
    RoundedImageView fingerImg1;
    @BindView(R.id.special_finger_text1)
    TextView fingerText1;
    @BindView(R.id.special_finger2)
    RoundedImageView fingerImg2;
    @BindView(R.id.special_finger_text2)
    TextView fingerText2;
    @BindView(R.id.special_finger3)
    RoundedImageView fingerImg3;
    @BindView(R.id.special_finger_text3)
    TextView fingerText3;
    /**
     * Three wallpaper images for wallpaperList indices 0 to 2; obtainDetailSuccess hides unused
     * ones with GONE rather than INVISIBLE.
     */
    @BindView(R.id.special_wallpaper)
    ImageView wallpaperImg;
    @BindView(R.id.special_wallpaper1)
    ImageView wallpaperImg1;
    @BindView(R.id.special_wallpaper2)
    ImageView wallpaperImg2;
    /**
     * Four portrait images for portraitList indices 0 to 3, hidden with GONE when unused.
     */
    @BindView(R.id.special_head)
    RoundedImageView headImg;
    @BindView(R.id.special_head1)
    RoundedImageView headImg1;
    @BindView(R.id.special_head2)
    RoundedImageView headImg2;
    @BindView(R.id.special_head3)
    RoundedImageView headImg3;
    /**
     * Two related-topic cards (text, title, image) for specialList indices 0 and 1; the clickable
     * containers are special_list and special_list1 below.
     */
    @BindView(R.id.special_guess_text)
    TextView SpecialGuessText;
    @BindView(R.id.special_guess_text1)
    TextView SpecialGuessText1;
    @BindView(R.id.special_guess_title)
    TextView SpecialGuessTitle;
    @BindView(R.id.special_guess_title1)
    TextView SpecialGuessTitle1;
    @BindView(R.id.special_guess_img)
    ImageView SpecialGuessImg;
    @BindView(R.id.special_guess_img1)
    ImageView SpecialGuessImg1;
    /**
     * Back control; tapping it finishes the activity.
     */
    @BindView(R.id.return_top)
    ImageView close;
    @BindView(R.id.special_list)
    LinearLayout special;
    @BindView(R.id.special_list1)
    LinearLayout special1;
    /**
     * Null until obtainDetailSuccess stores the presenter's result; every tile handler checks it
     * first, so taps made before the data arrives open nothing.
     */
    private SpecialDetailBean specialDetailBean;
    /**
     * Set to the tapped roll index just before the model is read from rollList.
     */
    private int curPos = 0;
    private CsjRewardVideoAd csjRewardVideoAd;
    private CsjInteractionExpressAd csjInteractionExpressAd;
    /**
     * Cover of the portrait last tapped; sent to AvatarDetailsActivity as head_choose alongside
     * its index.
     */
    public String headPath;
    /**
     * Cover of the wallpaper last tapped; sent to WallpaperDetailsActivity as wallpaper_choose
     * alongside its index.
     */
    public String wallpaperPath;
    /**
     * Caption from the launching Intent; null when the extra is absent, and in that case no
     * banner_click event is logged.
     */
    private String name = null;
    /**
     * Roll model chosen on the last non-type-2 tap; showDownloadSuccess reads it after the
     * downloads finish to choose between the 3D and 2D preview.
     */
    private Model3dBean selectModel3d;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Id of the model whose files are being downloaded; passed to JME3DActivity as the "id" extra
     * when the preview opens.
     */
    private int magicModelId = 0;

    /**
     * Number of download requests downloadAnnPreview issued for the current model; compared with
     * downloadedCount to detect that every file has arrived.
     */
    private int fileCount = 0;
    /**
     * Successful downloads counted so far for the current model; changed inside the runOnUiThread
     * block of showDownloadSuccess and reset by downloadAnnPreview.
     */
    private int downloadedCount = 0;
    /**
     * Absolute path of the last downloaded type-2 file, passed to both preview activities as
     * bgUrl; starts as an empty string.
     */
    private String bgUrl = "";
    /**
     * Roll index chosen by the last roll tap; the permission callback reads this field when it
     * runs, not a value captured at tap time.
     */
    public int magicNum = 0;
    /**
     * Finger index chosen by the last finger tap; its permission callback reads the field the same
     * way.
     */
    public int fingerNum = 0;
    /**
     * Minimum gap in milliseconds between accepted roll-tile taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted roll tap; because it is static, the 1000 ms gap is measured across
     * every instance of this activity, including ones opened from the related-topic cards.
     */
    private static long lastClickTime;
    /**
     * Starts as the topic id from the Intent, 0 when the extra is missing, and is overwritten with
     * the model id once a roll model is selected.
     */
    public Integer id = 0;
    /**
     * Opens SplashActivity through ActivityUtil with the boolean extra back set to false.
     */
    @Override
    protected void gotoAdv() {
        Intent intent = new Intent();
                intent.setClass(this, SplashActivity.class);
                intent.putExtra("back", false);
                ActivityUtil.openActivity(SpecialActivity.this, intent);
    }
    /**
     * Reads the launch extras and starts the detail request; the loading dialog shown here is
     * closed in obtainDetailSuccess.
     */
    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        // special_choose defaults to 0 when the extra is absent, so the presenter is then asked
        // for topic 0.
        id = getIntent().getIntExtra("special_choose",0);
        showLoadingDialog();
        // banner_click is logged only when the launch supplied a name; related-topic launches from
        // this screen pass none.
        if (name != null) {
            MobclickAgent.onEvent(context, "banner_click", name);
        }
        // Asynchronous; the answer arrives through obtainDetailSuccess or obtainDetailFail.
        mPresenter.specialDetailObtain(id);
    }
    /**
     * One handler serves every tile. Each case re-derives its index with an if chain over
     * v.getId(); because the case label has already fixed the id, only the branch for that id
     * runs. Roll, finger, wallpaper and portrait taps first request MANAGE_EXTERNAL_STORAGE
     * through XXPermissions and do their work in the callback, while related-topic cards and the
     * back control act at once.
     */
    @OnClick({R.id.special_magic,R.id.special_magic1,R.id.special_magic2,
            R.id.special_finger,R.id.special_finger1,R.id.special_finger2,R.id.special_finger3,
            R.id.special_wallpaper,R.id.special_wallpaper1,R.id.special_wallpaper2,
            R.id.special_head,R.id.special_head1,R.id.special_head2,R.id.special_head3,
            R.id.special_list,R.id.special_list1,R.id.return_top})
    public void onTabClicked(View v) {
        switch (v.getId()) {
            // First roll tile: magicNum resolves to 0, so rollList needs at least one item.
            case R.id.special_magic: {
                if (v.getId() == R.id.special_magic) {
                    magicNum = 0;
                } else if (v.getId() == R.id.special_magic1) {
                    magicNum = 1;
                } else if (v.getId() == R.id.special_magic2) {
                    magicNum = 2;
                }
                // The bounds check comes before the debounce, so a tap on an empty or short list
                // neither opens anything nor moves lastClickTime.
                if (specialDetailBean != null && specialDetailBean.getRollList() != null && specialDetailBean.getRollList().size() > magicNum) {
                    long currentTime = System.currentTimeMillis();
                    // Debounce example: after a tap accepted at 5000 ms, a tap at 5600 ms gives
                    // 600 < 1000 and is dropped, while one at 6000 ms gives exactly 1000 and
                    // passes.
                    if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME)
                        return;
                    lastClickTime = currentTime;
                    XXPermissions.with(SpecialActivity.this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request((permissions, all) -> {
                                if (all) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("user_id", HQFCore.sharedCore().getUserId());
                                    // Logs a check_weight event carrying the current user id
                                    // before either branch runs.
                                    MobclickAgent.onEventObject(SpecialActivity.this, "check_weight", map);
                                    // Model type 2 opens NewRollIconActivity with the item's id
                                    // and downloads nothing; every other type goes through the
                                    // download-and-preview path.
                                    if (specialDetailBean.getRollList().get(magicNum).getModelType() == 2) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, NewRollIconActivity.class);
                                        intent.putExtra("id", specialDetailBean.getRollList().get(magicNum).getId());
                                        ActivityUtil.openActivity(SpecialActivity.this, intent);
                                    } else {
                                        // curPos, selectModel3d and id are set before the
                                        // downloads start because showDownloadSuccess reads
                                        // selectModel3d once they finish; id now holds the model
                                        // id rather than the topic id.
                                        curPos = magicNum;
                                        if (specialDetailBean.getRollList() != null) {
                                            selectModel3d = specialDetailBean.getRollList().get(curPos);
                                            id = selectModel3d.getId();
                                            // A locked value of 0 counts as unlocked; that flag is
                                            // handed to lockAndPreview.
                                            boolean isUnLock = selectModel3d.getLocked() == 0;
                                            lockAndPreview(specialDetailBean, isUnLock, magicNum);
                                        }
                                    }
                                } else {
                                    ToastUtils.s(this, "请开启文件读取权限");
                                }
                            });
                }
            }
            break;
            // Second roll tile: same flow as the first, with magicNum resolving to 1, so rollList
            // needs at least two items.
            case R.id.special_magic1: {
                if (v.getId() == R.id.special_magic) {
                    magicNum = 0;
                } else if (v.getId() == R.id.special_magic1) {
                    magicNum = 1;
                } else if (v.getId() == R.id.special_magic2) {
                    magicNum = 2;
                }
                if (specialDetailBean != null && specialDetailBean.getRollList() != null && specialDetailBean.getRollList().size() > magicNum) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME)
                        return;
                    lastClickTime = currentTime;
                    XXPermissions.with(SpecialActivity.this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request((permissions, all) -> {
                                if (all) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("user_id", HQFCore.sharedCore().getUserId());
                                    MobclickAgent.onEventObject(SpecialActivity.this, "check_weight", map);
                                    if (specialDetailBean.getRollList().get(magicNum).getModelType() == 2) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, NewRollIconActivity.class);
                                        intent.putExtra("id", specialDetailBean.getRollList().get(magicNum).getId());
                                        ActivityUtil.openActivity(SpecialActivity.this, intent);
                                    } else {
                                        curPos = magicNum;
                                        if (specialDetailBean.getRollList() != null) {
                                            selectModel3d = specialDetailBean.getRollList().get(curPos);
                                            id = selectModel3d.getId();
                                            boolean isUnLock = selectModel3d.getLocked() == 0;
                                            lockAndPreview(specialDetailBean, isUnLock, magicNum);
                                        }
                                    }
                                } else {
                                    ToastUtils.s(this, "请开启文件读取权限");
                                }
                            });
                }
            }
            break;
            // Third roll tile: magicNum resolves to 2, so rollList needs at least three items.
            case R.id.special_magic2: {
                if (v.getId() == R.id.special_magic) {
                    magicNum = 0;
                } else if (v.getId() == R.id.special_magic1) {
                    magicNum = 1;
                } else if (v.getId() == R.id.special_magic2) {
                    magicNum = 2;
                }
                if (specialDetailBean != null && specialDetailBean.getRollList() != null && specialDetailBean.getRollList().size() > magicNum) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME)
                        return;
                    lastClickTime = currentTime;
                    XXPermissions.with(SpecialActivity.this)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request((permissions, all) -> {
                                if (all) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("user_id", HQFCore.sharedCore().getUserId());
                                    MobclickAgent.onEventObject(SpecialActivity.this, "check_weight", map);
                                    if (specialDetailBean.getRollList().get(magicNum).getModelType() == 2) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, NewRollIconActivity.class);
                                        intent.putExtra("id", specialDetailBean.getRollList().get(magicNum).getId());
                                        ActivityUtil.openActivity(SpecialActivity.this, intent);
                                    } else {
                                        curPos = magicNum;
                                        if (specialDetailBean.getRollList() != null) {
                                            selectModel3d = specialDetailBean.getRollList().get(curPos);
                                            id = selectModel3d.getId();
                                            boolean isUnLock = selectModel3d.getLocked() == 0;
                                            lockAndPreview(specialDetailBean, isUnLock, magicNum);
                                        }
                                    }
                                } else {
                                    ToastUtils.s(this, "请开启文件读取权限");
                                }
                            });
                }
            }
            break;
            // First finger tile: fingerNum resolves to 0. Unlike the roll tiles there is no
            // debounce, and the bounds check runs inside the permission callback.
            case R.id.special_finger : {
                if (v.getId() == R.id.special_finger) {
                    fingerNum = 0;
                } else if (v.getId() == R.id.special_finger1) {
                    fingerNum = 1;
                } else if (v.getId() ==  R.id.special_finger2) {
                    fingerNum = 2;
                } else if (v.getId() == R.id.special_finger3) {
                    fingerNum = 3;
                }
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                // If fingerList holds fewer than fingerNum + 1 items, nothing opens; otherwise
                // NewFingerDetailActivity gets the item's name and id.
                if (specialDetailBean != null && specialDetailBean.getFingerList() != null && specialDetailBean.getFingerList().size() > fingerNum) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewFingerDetailActivity.class);
                    intent.putExtra("name", specialDetailBean.getFingerList().get(fingerNum ).getName());
                    intent.putExtra("id", specialDetailBean.getFingerList().get(fingerNum ).getId());
                    // Inside the lambda, this still refers to the activity, so it serves as the
                    // context for ActivityUtil.
                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Second finger tile: fingerNum resolves to 1, so fingerList needs at least two items.
            case R.id.special_finger1 : {
                if (v.getId() == R.id.special_finger) {
                    fingerNum = 0;
                } else if (v.getId() == R.id.special_finger1) {
                    fingerNum = 1;
                } else if (v.getId() ==  R.id.special_finger2) {
                    fingerNum = 2;
                } else if (v.getId() == R.id.special_finger3) {
                    fingerNum = 3;
                }
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getFingerList() != null && specialDetailBean.getFingerList().size() > fingerNum) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewFingerDetailActivity.class);
                    intent.putExtra("name", specialDetailBean.getFingerList().get(fingerNum ).getName());
                    intent.putExtra("id", specialDetailBean.getFingerList().get(fingerNum ).getId());
                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Third finger tile: fingerNum resolves to 2, so fingerList needs at least three
            // items.
            case R.id.special_finger2 : {
                if (v.getId() == R.id.special_finger) {
                    fingerNum = 0;
                } else if (v.getId() == R.id.special_finger1) {
                    fingerNum = 1;
                } else if (v.getId() ==  R.id.special_finger2) {
                    fingerNum = 2;
                } else if (v.getId() == R.id.special_finger3) {
                    fingerNum = 3;
                }
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getFingerList() != null && specialDetailBean.getFingerList().size() > fingerNum) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewFingerDetailActivity.class);
                    intent.putExtra("name", specialDetailBean.getFingerList().get(fingerNum ).getName());
                    intent.putExtra("id", specialDetailBean.getFingerList().get(fingerNum ).getId());
                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Fourth finger tile: fingerNum resolves to 3, so fingerList needs at least four
            // items.
            case R.id.special_finger3 : {
                if (v.getId() == R.id.special_finger) {
                    fingerNum = 0;
                } else if (v.getId() == R.id.special_finger1) {
                    fingerNum = 1;
                } else if (v.getId() ==  R.id.special_finger2) {
                    fingerNum = 2;
                } else if (v.getId() == R.id.special_finger3) {
                    fingerNum = 3;
                }
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getFingerList() != null && specialDetailBean.getFingerList().size() > fingerNum) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewFingerDetailActivity.class);
                    intent.putExtra("name", specialDetailBean.getFingerList().get(fingerNum ).getName());
                    intent.putExtra("id", specialDetailBean.getFingerList().get(fingerNum ).getId());
                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // First wallpaper: index resolves to 0.
            case R.id.special_wallpaper: {
                int index = 0;
                if (v.getId() == R.id.special_wallpaper) {
                    index = 0;
                } else if (v.getId() == R.id.special_wallpaper1) {
                    index = 1;
                } else if (v.getId() == R.id.special_wallpaper2) {
                    index = 2;
                }
                // index is reassigned above, so the lambda may not capture it; tappedIndex is an
                // effectively final copy the callback can read.
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getWallpaperList() != null && specialDetailBean.getWallpaperList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, WallpaperDetailsActivity.class);
                    // The tapped cover is sent as wallpaper_choose together with
                    // wallpaper_choose_index, giving the detail screen both the image and its
                    // position in the list.
                    wallpaperPath = specialDetailBean.getWallpaperList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getWallpaperList();
                    // Copying into an ArrayList makes putExtra resolve to its Serializable
                    // overload, so the whole wallpaper list travels with the Intent.
                    ArrayList<Model3dBean> wallpapers = new ArrayList<>();
                    wallpapers.addAll(mList);
                    // The topic's introduction and name are passed along with the wallpapers.
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("wallpaper_choose_index", tappedIndex);
                    intent.putExtra("wallpaper", wallpapers);
                    intent.putExtra("wallpaper_choose", wallpaperPath);

                    ActivityUtil.openActivity(this,intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Second wallpaper: index resolves to 1, so wallpaperList needs at least two items.
            case R.id.special_wallpaper1: {
                int index = 0;
                if (v.getId() == R.id.special_wallpaper) {
                    index = 0;
                } else if (v.getId() == R.id.special_wallpaper1) {
                    index = 1;
                } else if (v.getId() == R.id.special_wallpaper2) {
                    index = 2;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getWallpaperList() != null && specialDetailBean.getWallpaperList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, WallpaperDetailsActivity.class);
                    wallpaperPath = specialDetailBean.getWallpaperList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getWallpaperList();
                    ArrayList<Model3dBean> wallpapers = new ArrayList<>();
                    wallpapers.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("wallpaper_choose_index", tappedIndex);
                    intent.putExtra("wallpaper", wallpapers);
                    intent.putExtra("wallpaper_choose", wallpaperPath);

                    ActivityUtil.openActivity(this,intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Third wallpaper: index resolves to 2, so wallpaperList needs at least three items.
            case R.id.special_wallpaper2: {
                int index = 0;
                if (v.getId() == R.id.special_wallpaper) {
                    index = 0;
                } else if (v.getId() == R.id.special_wallpaper1) {
                    index = 1;
                } else if (v.getId() == R.id.special_wallpaper2) {
                    index = 2;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getWallpaperList() != null && specialDetailBean.getWallpaperList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, WallpaperDetailsActivity.class);
                    wallpaperPath = specialDetailBean.getWallpaperList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getWallpaperList();
                    ArrayList<Model3dBean> wallpapers = new ArrayList<>();
                    wallpapers.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("wallpaper_choose_index", tappedIndex);
                    intent.putExtra("wallpaper", wallpapers);
                    intent.putExtra("wallpaper_choose", wallpaperPath);
                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // First portrait: index resolves to 0. The flow mirrors the wallpaper case but uses
            // portraitList, AvatarDetailsActivity and the head extras.
            case R.id.special_head: {
                int index = 0;
                if (v.getId() == R.id.special_head) {
                    index = 0;
                } else if (v.getId() == R.id.special_head1) {
                    index = 1;
                } else if (v.getId() == R.id.special_head2) {
                    index = 2;
                } else if (v.getId() == R.id.special_head3) {
                    index = 3;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getPortraitList() != null && specialDetailBean.getPortraitList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, AvatarDetailsActivity.class);
                    // headPath keeps the tapped cover after the Intent is sent.
                    headPath = specialDetailBean.getPortraitList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getPortraitList();
                    // Copied into an ArrayList for the same reason as the wallpapers: putExtra
                    // takes it as a Serializable.
                    ArrayList<Model3dBean> portraits = new ArrayList<>();
                    portraits.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("head_choose_index", tappedIndex);
                    intent.putExtra("head", portraits);
                    intent.putExtra("head_choose", headPath);

                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Second portrait: index resolves to 1, so portraitList needs at least two items.
            case R.id.special_head1: {
                int index = 0;
                if (v.getId() == R.id.special_head) {
                    index = 0;
                } else if (v.getId() == R.id.special_head1) {
                    index = 1;
                } else if (v.getId() == R.id.special_head2) {
                    index = 2;
                } else if (v.getId() == R.id.special_head3) {
                    index = 3;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getPortraitList() != null && specialDetailBean.getPortraitList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, AvatarDetailsActivity.class);
                    headPath = specialDetailBean.getPortraitList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getPortraitList();
                    ArrayList<Model3dBean> portraits = new ArrayList<>();
                    portraits.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("head_choose_index", tappedIndex);
                    intent.putExtra("head", portraits);
                    intent.putExtra("head_choose", headPath);

                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Third portrait: index resolves to 2, so portraitList needs at least three items.
            case R.id.special_head2: {
                int index = 0;
                if (v.getId() == R.id.special_head) {
                    index = 0;
                } else if (v.getId() == R.id.special_head1) {
                    index = 1;
                } else if (v.getId() == R.id.special_head2) {
                    index = 2;
                } else if (v.getId() == R.id.special_head3) {
                    index = 3;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getPortraitList() != null && specialDetailBean.getPortraitList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, AvatarDetailsActivity.class);
                    headPath = specialDetailBean.getPortraitList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getPortraitList();
                    ArrayList<Model3dBean> portraits = new ArrayList<>();
                    portraits.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("head_choose_index", tappedIndex);
                    intent.putExtra("head", portraits);
                    intent.putExtra("head_choose", headPath);

                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // Fourth portrait: index resolves to 3, so portraitList needs at least four items.
            case R.id.special_head3: {
                int index = 0;
                if (v.getId() == R.id.special_head) {
                    index = 0;
                } else if (v.getId() == R.id.special_head1) {
                    index = 1;
                } else if (v.getId() == R.id.special_head2) {
                    index = 2;
                } else if (v.getId() == R.id.special_head3) {
                    index = 3;
                }
                int tappedIndex = index;
                XXPermissions.with(SpecialActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request((permissions, all) -> {
                            if (all) {
                if (specialDetailBean != null && specialDetailBean.getPortraitList() != null && specialDetailBean.getPortraitList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(context, AvatarDetailsActivity.class);
                    headPath = specialDetailBean.getPortraitList().get(tappedIndex).getCover();
                    List<Model3dBean> mList = specialDetailBean.getPortraitList();
                    ArrayList<Model3dBean> portraits = new ArrayList<>();
                    portraits.addAll(mList);
                    intent.putExtra("special_text", specialDetailBean.getSpecial().getIntroduce());
                    intent.putExtra("special_title", specialDetailBean.getSpecial().getName());
                    intent.putExtra("head_choose_index", tappedIndex);
                    intent.putExtra("head", portraits);
                    intent.putExtra("head_choose", headPath);

                    ActivityUtil.openActivity(this, intent);
                }
                            } else {
                                ToastUtils.s(this, "请开启文件读取权限");
                            }
                        });
            }
            break;
            // First related-topic card: index 0. It opens a new SpecialActivity for that topic
            // with no permission request and no name extra, so the new instance logs no
            // banner_click.
            case R.id.special_list: {
                int index = 0;
                if (v.getId() == R.id.special_list) {
                    index = 0;
                } else if (v.getId() == R.id.special_list1) {
                    index = 1;
                }
                int tappedIndex = index;
                if (specialDetailBean != null && specialDetailBean.getSpecialList() != null && specialDetailBean.getSpecialList().size() > tappedIndex) {
                    Intent intent = new Intent();
                    intent.setClass(SpecialActivity.this, SpecialActivity.class);
                    // Only the topic id is passed; the new instance fetches its own details in
                    // initView.
                    intent.putExtra("special_choose", specialDetailBean.getSpecialList().get(tappedIndex).getId());
                    ActivityUtil.openActivity(SpecialActivity.this, intent);
                }

            }
            break;
            // Second related-topic card: index 1, so specialList needs at least two items.
            case R.id.special_list1: {
                int index = 0;
                if (v.getId() == R.id.special_list) {
                    index = 0;
                } else if (v.getId() == R.id.special_list1) {
                    index = 1;
                }
                int tappedIndex = index;
                if (specialDetailBean != null && specialDetailBean.getSpecialList() != null && specialDetailBean.getSpecialList().size() > tappedIndex) {

                    Intent intent = new Intent();
                    intent.setClass(SpecialActivity.this, SpecialActivity.class);
                    intent.putExtra("special_choose", specialDetailBean.getSpecialList().get(tappedIndex).getId());
                    ActivityUtil.openActivity(SpecialActivity.this, intent);
                }
            }
            break;
            // Closes this screen.
            case R.id.return_top:
                finish();
                break;
               }
    }

    /**
     * Supplies a new SpecialPresenter to the MVP base class.
     */
    @Override
    protected SpecialPresenter createPresenter() {
        return new SpecialPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_special;
    }

    /**
     * Stores the bean, then fills each slot group. For each list, null or empty hides the whole
     * group; otherwise the size decides how many slots to fill and which to hide. Roll and finger
     * slots are hidden with INVISIBLE, which keeps their space, while wallpaper, portrait and
     * related-topic slots use GONE, which removes it.
     */
    @Override
    public void obtainDetailSuccess(SpecialDetailBean specialDetailBeans) {
        dismissLoadingDialog();
        // Stored before the views are filled so tile taps can use it from this point on.
        specialDetailBean = specialDetailBeans;
        // The header and the visit_details_topic event depend on getSpecial(); when it is null the
        // header keeps its layout defaults.
        if (specialDetailBeans.getSpecial() != null){
            MobclickAgent.onEvent(context, "visit_details_topic", specialDetailBean.getSpecial().getName());

            // Cover image, introduction and name fill the header.
            ImageUtils.load(context, specialDetailBeans.getSpecial().getCover(), specialImg);
            specialText.setText(specialDetailBeans.getSpecial().getIntroduce());
            specialTitle.setText(specialDetailBeans.getSpecial().getName());
        }

        // Roll group example: a list of 2 takes the size-2 branch, filling tiles 0 and 1 and
        // hiding tile 2, while a list of 5 fills tiles 0 to 2 and the rest are not shown.
        if (specialDetailBeans.getRollList() == null || specialDetailBeans.getRollList().size() == 0){
            magicText.setVisibility(View.INVISIBLE);
            magicImg.setVisibility(View.INVISIBLE);
            magicText1.setVisibility(View.INVISIBLE);
            magicImg1.setVisibility(View.INVISIBLE);
            magicText2.setVisibility(View.INVISIBLE);
            magicImg2.setVisibility(View.INVISIBLE);
        }else {
            if (specialDetailBeans.getRollList().size() == 1){
                ImageUtils.load( context, specialDetailBeans.getRollList().get(0).getCover(), magicImg);
                magicText.setText(specialDetailBeans.getRollList().get(0).getName());
                magicText1.setVisibility(View.INVISIBLE);
                magicImg1.setVisibility(View.INVISIBLE);
                magicText2.setVisibility(View.INVISIBLE);
                magicImg2.setVisibility(View.INVISIBLE);
            }
            if (specialDetailBeans.getRollList().size() == 2){
                ImageUtils.load( context, specialDetailBeans.getRollList().get(0).getCover(), magicImg);
                magicText.setText(specialDetailBeans.getRollList().get(0).getName());
                ImageUtils.load( context, specialDetailBeans.getRollList().get(1).getCover(), magicImg1);
                magicText1.setText(specialDetailBeans.getRollList().get(1).getName());
                magicText2.setVisibility(View.INVISIBLE);
                magicImg2.setVisibility(View.INVISIBLE);
            }
            if (specialDetailBeans.getRollList().size() >= 3){
                ImageUtils.load( context, specialDetailBeans.getRollList().get(0).getCover(), magicImg);
                magicText.setText(specialDetailBeans.getRollList().get(0).getName());
                ImageUtils.load( context, specialDetailBeans.getRollList().get(1).getCover(), magicImg1);
                magicText1.setText(specialDetailBeans.getRollList().get(1).getName());
                ImageUtils.load( context, specialDetailBeans.getRollList().get(2).getCover(), magicImg2);
                magicText2.setText(specialDetailBeans.getRollList().get(2).getName());
            }
        }

        // The finger group follows the same pattern with four tiles: a list of 3 fills tiles 0 to
        // 2 and hides tile 3.
        if (specialDetailBeans.getFingerList() == null || specialDetailBeans.getFingerList().size() == 0){
            fingerText.setVisibility(View.INVISIBLE);
            fingerImg.setVisibility(View.INVISIBLE);
            fingerText1.setVisibility(View.INVISIBLE);
            fingerImg1.setVisibility(View.INVISIBLE);
            fingerText2.setVisibility(View.INVISIBLE);
            fingerImg2.setVisibility(View.INVISIBLE);
            fingerText3.setVisibility(View.INVISIBLE);
            fingerImg3.setVisibility(View.INVISIBLE);
        }else {
            if(specialDetailBeans.getFingerList().size() == 1){
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(0).getCover(), fingerImg);
                fingerText.setText(specialDetailBeans.getFingerList().get(0).getName());
                fingerText1.setVisibility(View.INVISIBLE);
                fingerImg1.setVisibility(View.INVISIBLE);
                fingerText2.setVisibility(View.INVISIBLE);
                fingerImg2.setVisibility(View.INVISIBLE);
                fingerText3.setVisibility(View.INVISIBLE);
                fingerImg3.setVisibility(View.INVISIBLE);
            }
            if(specialDetailBeans.getFingerList().size() == 2){
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(0).getCover(), fingerImg);
                fingerText.setText(specialDetailBeans.getFingerList().get(0).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(1).getCover(), fingerImg1);
                fingerText1.setText(specialDetailBeans.getFingerList().get(1).getName());
                fingerText2.setVisibility(View.INVISIBLE);
                fingerImg2.setVisibility(View.INVISIBLE);
                fingerText3.setVisibility(View.INVISIBLE);
                fingerImg3.setVisibility(View.INVISIBLE);
            }
            if(specialDetailBeans.getFingerList().size() == 3){
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(0).getCover(), fingerImg);
                fingerText.setText(specialDetailBeans.getFingerList().get(0).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(1).getCover(), fingerImg1);
                fingerText1.setText(specialDetailBeans.getFingerList().get(1).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(2).getCover(), fingerImg2);
                fingerText2.setText(specialDetailBeans.getFingerList().get(2).getName());
                fingerText3.setVisibility(View.INVISIBLE);
                fingerImg3.setVisibility(View.INVISIBLE);
            }
            if(specialDetailBeans.getFingerList().size() >= 4){
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(0).getCover(), fingerImg);
                fingerText.setText(specialDetailBeans.getFingerList().get(0).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(1).getCover(), fingerImg1);
                fingerText1.setText(specialDetailBeans.getFingerList().get(1).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(2).getCover(), fingerImg2);;
                fingerText2.setText(specialDetailBeans.getFingerList().get(2).getName());
                ImageUtils.load( context, specialDetailBeans.getFingerList().get(3).getCover(), fingerImg3);;
                fingerText3.setText(specialDetailBeans.getFingerList().get(3).getName());
            }

        }

        // Wallpaper group. Only the three-or-more branch sets the images VISIBLE explicitly;
        // smaller sizes load the used slots and mark the rest GONE.
        if (specialDetailBeans.getWallpaperList() == null || specialDetailBeans.getWallpaperList().size() == 0){
            wallpaperImg.setVisibility(View.GONE);
            wallpaperImg1.setVisibility(View.GONE);
            wallpaperImg2.setVisibility(View.GONE);
        }else {
            // Logs the wallpaper count.
            Log.d("SpecialActivity", "长度" + specialDetailBeans.getWallpaperList().size());
            if (specialDetailBeans.getWallpaperList().size() == 1){
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(0).getCover(), wallpaperImg);
                wallpaperImg1.setVisibility(View.GONE);
                wallpaperImg2.setVisibility(View.GONE);
            }
            if (specialDetailBeans.getWallpaperList().size() == 2){
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(0).getCover(), wallpaperImg);
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(1).getCover(), wallpaperImg1);
                wallpaperImg2.setVisibility(View.GONE);
            }
            if (specialDetailBeans.getWallpaperList().size() >= 3){
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(0).getCover(), wallpaperImg);
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(1).getCover(), wallpaperImg1);
                ImageUtils.load(context, specialDetailBeans.getWallpaperList().get(2).getCover(), wallpaperImg2);
                wallpaperImg.setVisibility(View.VISIBLE);
                wallpaperImg1.setVisibility(View.VISIBLE);
                wallpaperImg2.setVisibility(View.VISIBLE);

            }
        }
        // Portrait group with four slots: a list of 1 loads headImg and marks the other three
        // GONE.
        if (specialDetailBeans.getPortraitList() == null || specialDetailBeans.getPortraitList().size() == 0){
            headImg.setVisibility(View.GONE);
            headImg1.setVisibility(View.GONE);
            headImg2.setVisibility(View.GONE);
            headImg3.setVisibility(View.GONE);
        }else {
            if (specialDetailBeans.getPortraitList().size() == 1){
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(0).getCover(), headImg);
                headImg1.setVisibility(View.GONE);
                headImg2.setVisibility(View.GONE);
                headImg3.setVisibility(View.GONE);

            }
            if (specialDetailBeans.getPortraitList().size() == 2){
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(0).getCover(), headImg);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(1).getCover(), headImg1);
                headImg2.setVisibility(View.GONE);
                headImg3.setVisibility(View.GONE);
            }
            if (specialDetailBeans.getPortraitList().size() == 3){
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(0).getCover(), headImg);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(1).getCover(), headImg1);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(2).getCover(), headImg2);
                headImg3.setVisibility(View.GONE);
            }
            if (specialDetailBeans.getPortraitList().size() >= 4){
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(0).getCover(), headImg);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(1).getCover(), headImg1);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(2).getCover(), headImg2);
                ImageUtils.load(context, specialDetailBeans.getPortraitList().get(3).getCover(), headImg3);
            }

        }
        // Related topics: a single item fills the first card and hides the second, and any larger
        // list fills both cards from indices 0 and 1.
        if (specialDetailBeans.getSpecialList() == null || specialDetailBeans.getSpecialList().size() == 0){
            SpecialGuessText.setVisibility(View.GONE);
            SpecialGuessImg.setVisibility(View.GONE);
            SpecialGuessTitle.setVisibility(View.GONE);
            SpecialGuessText1.setVisibility(View.GONE);
            SpecialGuessImg1.setVisibility(View.GONE);
            SpecialGuessTitle1.setVisibility(View.GONE);
        }else {
            if (specialDetailBeans.getSpecialList().size() == 1){
                SpecialGuessTitle.setText(specialDetailBeans.getSpecialList().get(0).getName());
                ImageUtils.load(context, specialDetailBeans.getSpecialList().get(0).getCover(), SpecialGuessImg);
                SpecialGuessText.setText(specialDetailBeans.getSpecialList().get(0).getIntroduce());
                SpecialGuessText1.setVisibility(View.GONE);
                SpecialGuessImg1.setVisibility(View.GONE);
                SpecialGuessTitle1.setVisibility(View.GONE);
            }else {
                // Size two or more: both cards are loaded.
                ImageUtils.load(context, specialDetailBeans.getSpecialList().get(0).getCover(), SpecialGuessImg);
                ImageUtils.load(context, specialDetailBeans.getSpecialList().get(1).getCover(), SpecialGuessImg1);
                SpecialGuessTitle.setText(specialDetailBeans.getSpecialList().get(0).getName());
                SpecialGuessTitle1.setText(specialDetailBeans.getSpecialList().get(1).getName());
                SpecialGuessText.setText(specialDetailBeans.getSpecialList().get(0).getIntroduce());
                SpecialGuessText1.setText(specialDetailBeans.getSpecialList().get(1).getIntroduce());
            }

        }

    }



    /**
     * Does nothing with the error; specialDetailBean stays null, so every tile handler's null
     * check stops there.
     */
    @Override
    public void obtainDetailFail(String error) {

    }

    /**
     * Forwards the bean and roll position to downloadAnnPreview.
     */
    private void lockAndPreview(SpecialDetailBean productBean, boolean isPreview, int curPos) {
            downloadAnnPreview(productBean, curPos);
    }

    /**
     * Requests every resource file with a non-empty URL for the roll model at position, and sets
     * fileCount to the number of requests so showDownloadSuccess knows when all have arrived.
     */
    public void downloadAnnPreview(SpecialDetailBean productBean, int position) {
        Model3dBean model3dBean = productBean.getRollList().get(position);
        List<Tp3dModelResource> tp3dResource = model3dBean.getTp3dModelResourceList();
        // With no resources a toast reports there is nothing to download, and no loading dialog is
        // shown.
        if (tp3dResource == null || tp3dResource.size() <= 0) {
            ToastUtils.s(context, "暂无文件下载");
            return;
        }
        showLoadingDialog();
        // Both counters are reset before any request goes out, so counts left behind by a failed
        // earlier download do not carry over.
        downloadedCount = 0;
        fileCount = 0;
        int modelId = model3dBean.getId();
        magicModelId = modelId;
        // The texture count decides whether type-3 files get the extra indexed download below.
        int textureCount = model3dBean.getModelTextureCount();
        int typeThree = 0;
        for (int i = 0; i < tp3dResource.size(); i++) {
            int type = tp3dResource.get(i).getType();
            String url = tp3dResource.get(i).getUrl();
            // Resources with an empty or null URL are skipped and not counted.
            if (!TextUtils.isEmpty(url)) {
                fileCount++;
                // Example with textureCount 2 and resources typed 1, 3, 3, 2, all with URLs. Type
                // 1 sends one request. The first type 3 sends the three-argument request plus an
                // indexed one with typeThree 0, and the second type 3 sends only an indexed one
                // with typeThree 1. Type 2 sends one. That makes 5 requests, and fileCount ends at
                // 5.
                if (textureCount > 1) {
                    // multi-texture models: the first type-3 resource is also fetched as the default texture
                    if (type == 3) {
                        if (typeThree == 0) {
                            mPresenter.downloadFile(modelId, type, url);
                            // The extra request needs its own count so fileCount equals the number
                            // of success callbacks expected.
                            fileCount++;
                        }
                        // Indexed download: typeThree numbers the type-3 files 0, 1, 2 and so on
                        // in list order.
                        mPresenter.downloadFile(modelId, typeThree, type, url);
                        typeThree++;
                    } else {
                        mPresenter.downloadFile(modelId, type, url);
                    }
                } else {
                    // With textureCount of 1 or less, every resource, type 3 included, gets a
                    // single download.
                    mPresenter.downloadFile(modelId, type, url);
                }

            }
        }
    }

    /**
     * Called once per finished file with its resource type and the local file.
     */
    @Override
    public void showDownloadSuccess(int type, File file) {
        // Success callbacks may arrive off the main thread. Counting and starting the activity are
        // done on the UI thread, so downloadedCount is only changed there.
        runOnUiThread(() -> {
            if (type == 2) {
                // The type-2 file's path becomes the preview background.
                bgUrl = file.getAbsolutePath();
            }
            downloadedCount++;
            // The preview opens only when the success count equals fileCount, the number of
            // downloads downloadAnnPreview requested. Resetting both counters to 0 here
            // lets the next model start counting from scratch.
            if (downloadedCount == fileCount) {
                // The dialog shown by downloadAnnPreview closes only once every requested file has
                // succeeded.
                dismissLoadingDialog();
                downloadedCount = 0;
                fileCount = 0;
                // With no selected model the counters are still reset, but no preview opens.
                if (selectModel3d != null) {
                    // The chosen model is placed in the shared JME3DCore before either preview
                    // activity starts.
                    JME3DCore.sharedCore().setModel3d(selectModel3d);
                    // Model type 3 opens JME3DActivity with the model id and background path; any
                    // other type opens JME2DActivity with the background path only.
                    if (selectModel3d.getModelType() == 3) {
                        Intent intent = new Intent();
                        intent.setClass(context, JME3DActivity.class);
                        intent.putExtra("id", magicModelId);
                        intent.putExtra("bgUrl", bgUrl);
                        ActivityUtil.openActivity(this, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, JME2DActivity.class);
                        intent.putExtra("bgUrl", bgUrl);
                        ActivityUtil.openActivity(this, intent);
                    }

                }
            }
        });
    }

    /**
     * Shows a network-error toast and closes the loading dialog; the counters stay as they are
     * until the next downloadAnnPreview resets them.
     */
    @Override
    public void showDownloadFailed(int type, String msg) {
        ToastUtils.s(this, "网络错误，请检测网络后再试");
        dismissLoadingDialog();
    }

    @Override
    public void loadBeanListSuccess(BeanEntityBean productBeanList) {

    }

    @Override
    public void loadBeanListFail(String error) {
    }

}
