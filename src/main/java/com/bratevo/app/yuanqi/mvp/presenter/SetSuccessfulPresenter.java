/*
 * Loads the guess-you-like lists for an id, the banner ad config, and model and texture files,
 * handing each result to SetSuccessfulView. Network requests join mCompositeSubscription.
 * Downloads go into the model dir through responseBodyCall, which each new download replaces, and
 * the caller's type is echoed back so the view knows which part arrived.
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
import com.bratevo.app.yuanqi.mvp.view.SetSuccessfulView;
import com.bratevo.app.yuanqi.ui.bean.GuessLikeBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the "set successfully" page: the guess-you-like lists, the banner ad config and
 * the model file downloads, all reported to SetSuccessfulView.
 */
public class SetSuccessfulPresenter extends BasePresenter<SetSuccessfulView> {

    /**
     * Sign of the "set successfully" banner slot on the ad rate endpoint.
     */
    private static final String SIGN_SET_SUCCESS = "shezhichenggong";

    public void loadAdConfig() {
        // The callback passes the show flag and platform straight on; SIGN_SET_SUCCESS picks the
        // banner slot's config.
        mCompositeSubscription.add(AdConfigs.load(SIGN_SET_SUCCESS, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }

    /**
     * The guess-you-like lists for id.
     */
    public void loadData(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadLikeByType(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        // The raw data is turned into a JSON tree and read back as GuessLikeBean;
                        // null data gives a null bean and the no-data failure.
                        Gson gson = new Gson();
                        GuessLikeBean bean = gson.fromJson(gson.toJsonTree(model.getData()), GuessLikeBean.class);
                        if (bean != null) {
                            mvpView.loadDataSuccess(bean);
                        } else {
                            mvpView.loadDataFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadDataFail(errorMsg);
                    }
                })));
    }

    /**
     * Names the file from id and type; the four-argument overload names a texture by id and index
     * instead, and both keep type for the callbacks.
     */
    public void downloadFile(int id, int type, String url) {
        downloadModelFile(url, FileDownloads.modelFileName(id, type), type);
    }

    public void downloadFile(int id, int index, int type, String url) {
        downloadModelFile(url, FileDownloads.modelTextureName(id, index), type);
    }

    private void downloadModelFile(String url, String fileName, int type) {
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiModelDir().getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(type, file);
            }

            // Progress is ignored; only the end result reaches the view.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure carries the same type as a success, so the view can tell which file
                // failed.
                mvpView.showDownloadFailed(type, t.getMessage());
            }
        });
    }
}
