/*
 * Loads one preview type's backgrounds, unlocks a background by id and downloads a background
 * image, passing each outcome to JME2DView. The two network calls go through the shared Retrofit
 * service on the default schedulers, and their subscriptions are added to mCompositeSubscription
 * from the base class. The download is an enqueued call held in responseBodyCall. List and unlock
 * failures share iconPaperFailed and are told apart by a code: 0 for the list and 1 for the
 * unlock.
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
import com.bratevo.app.yuanqi.mvp.view.JME2DView;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the 2D gravity screen: its backgrounds, unlocking one and downloading it, all
 * reported to JME2DView.
 */
public class JME2DPresenter extends BasePresenter<JME2DView> {

    /**
     * The backgrounds of a preview type; a failure goes to the view with code 0 (the list).
     */
    public void wallPaperPreview(String type) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).wallPaperPreview(type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<List<WallPaperPreviewBean>>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<List<WallPaperPreviewBean>> model) throws IOException {
                        // A null list becomes a list failure with the fixed no-data message, so
                        // iconPaperShow never gets null; an empty list still counts as success.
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
     * Unlocks the background; a failure goes to the view with code 1 (the unlock).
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
                        // Code 1 keeps an unlock failure apart from a list failure, which lands in
                        // the same iconPaperFailed.
                        mvpView.iconPaperFailed(1, errorMsg);
                    }
                })));
    }

    /**
     * Downloads the background into the style dir; the view always gets position 0.
     */
    public void downloadImage(String url) {
        // Replaces whatever call responseBodyCall held, so only the newest download can be reached
        // through that field.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(0, file);
            }

            // Progress is ignored; the view learns only the end result.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mvpView.showDownloadFailed(0, t.getMessage());
            }
        });
    }
}
