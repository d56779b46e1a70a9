/*
 * Serves the roll icon screens: it fetches a roll model's detail by id, loads and unlocks
 * backgrounds, downloads images and asks for an ad config, passing every result to RollIconView.
 * Requests run through the shared Retrofit service on the default schedulers, and their
 * subscriptions join mCompositeSubscription. Downloads are enqueued calls stored in
 * responseBodyCall, and each new download replaces the last. Ad outcomes arrive two ways: the base
 * class's ad request hooks, which become rollIconShowAd, and loadAdConfig, whose callback becomes
 * splashAdDialogShow.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.file.FileCallback;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.mvp.view.RollIconView;
import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the roll icon screens: the roll model's resources, the image downloads, the ad
 * switch and ad config, and (for the older RollIconActivity) its background list and unlock, all
 * reported to RollIconView.
 */
public class RollIconPresenter extends BasePresenter<RollIconView> {

    /**
     * Sign of the roll icon ad slot on the ad rate endpoint.
     */
    private static final String SIGN_ROLL = "fangunbatubiao";

    @Override
    protected void onAdRequestSuccess() {
        // The base class's handling runs first; the view then gets only whether the ad request
        // worked.
        super.onAdRequestSuccess();
        mvpView.rollIconShowAd(true);
    }

    @Override
    protected void onAdRequestFailed(int code, String message) {
        super.onAdRequestFailed(code, message);
        mvpView.rollIconShowAd(false);
    }

    /**
     * Reports either loadRollSuccess with the parsed detail or loadRollFail with a message, never
     * both.
     */
    public void loadModelData(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadRollById(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        // The response is raw, so its data is written to a JSON tree and read back
                        // as ModelDetailBean; null data ends as a null bean and takes the no-data
                        // branch.
                        Gson gson = new Gson();
                        ModelDetailBean bean = gson.fromJson(gson.toJsonTree(model.getData()), ModelDetailBean.class);
                        if (bean != null) {
                            mvpView.loadRollSuccess(bean);
                        } else {
                            mvpView.loadRollFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadRollFail(errorMsg);
                    }
                })));
    }

    /**
     * Downloads an image into the style dir; type and position go back with the file.
     */
    public void downloadImage(String url, int type, int position) {
        // The two downloadImage overloads differ only in what they echo back: this one returns
        // type and position so a list screen can match the file to its row.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(type, file, position);
            }

            // Progress is ignored.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure carries the same type and position as a success, so the view can mark
                // the right item.
                mvpView.showDownloadFailed(type, t.getMessage(), position);
            }
        });
    }

    /**
     * RollIconActivity's download: type goes back with the file.
     */
    public void downloadImage(String url, int type) {
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(type, file);
            }

            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mvpView.showDownloadFailed(type, t.getMessage());
            }
        });
    }

    /**
     * RollIconActivity's background list; a failure goes to the view with code 0 (the list).
     */
    public void wallPaperPreview(String type) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).wallPaperPreview(type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<List<WallPaperPreviewBean>>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<List<WallPaperPreviewBean>> model) throws IOException {
                        // Null data becomes a code 0 failure with the no-data message, while an
                        // empty list counts as success.
                        if (model.getData() != null) {
                            mvpView.iconPaperShow(model.getData());
                        } else {
                            mvpView.iconPaperFailed(0, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.iconPaperFailed(0, errorMsg);
                    }
                })));
    }

    /**
     * RollIconActivity's unlock of a background; a failure goes to the view with code 1.
     */
    public void wallpaperLock(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).lockWallPaper(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        mvpView.iconPaperLockSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Code 1 marks an unlock failure; code 0 is used by the list.
                        mvpView.iconPaperFailed(1, errorMsg);
                    }
                })));
    }

    public void loadAdConfig() {
        // The slot sign selects which server config is asked for; the callback's show flag and
        // platform go straight to the view, and the returned subscription joins
        // mCompositeSubscription.
        mCompositeSubscription.add(AdConfigs.load(SIGN_ROLL, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }
}
