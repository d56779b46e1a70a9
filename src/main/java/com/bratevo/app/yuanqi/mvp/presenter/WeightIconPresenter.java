/*
 * Turns network results into calls on the inherited mvpView for the gravity lock screen list. Ad
 * request outcomes become a true or false ad flag, a lock call on a 3D model reports success or a
 * coded failure, and model or texture files are saved into the app's model directory and handed
 * back with their type. Rx requests join the inherited composite subscription. Each download
 * overwrites the inherited responseBodyCall.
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
import com.bratevo.app.yuanqi.mvp.view.WeightIconView;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the gravity lock screen list: the ad switch, unlocking a 3D model and the model
 * file downloads, reported to WeightIconView.
 */
public class WeightIconPresenter extends BasePresenter<WeightIconView> {

    /**
     * Runs the base handling first, then passes true to the view's rollIconShowAd.
     */
    @Override
    protected void onAdRequestSuccess() {
        super.onAdRequestSuccess();
        mvpView.rollIconShowAd(true);
    }

    /**
     * Mirror of the success path: base handling first, then false to rollIconShowAd.
     */
    @Override
    protected void onAdRequestFailed(int code, String message) {
        super.onAdRequestFailed(code, message);
        mvpView.rollIconShowAd(false);
    }

    /**
     * Unlocks the 3D model; a failure goes to the view with code 1 (the unlock).
     */
    public void wallpaperLock(Integer id) {
        // Adding the subscription to the shared composite keeps it together with the presenter's
        // other requests; only the error path carries a code, while success reports nothing but
        // the event.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).lockModel3D(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        mvpView.iconPaperLockSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.iconPaperFailed(1, errorMsg);
                    }
                })));
    }

    /**
     * Whole-model overload: the saved file name is built from id and type.
     */
    public void downloadFile(int id, int type, String url) {
        downloadModelFile(url, FileDownloads.modelFileName(id, type), type);
    }

    /**
     * Texture overload: the file name comes from id and index, so here type only travels back to
     * the view callbacks.
     */
    public void downloadFile(int id, int index, int type, String url) {
        downloadModelFile(url, FileDownloads.modelTextureName(id, index), type);
    }

    /**
     * Both overloads end here; the file lands in the model dir under fileName, and type is the one
     * value echoed to the view to tell results apart.
     */
    private void downloadModelFile(String url, String fileName, int type) {
        // Assigning the inherited field means it refers only to the newest download started by
        // this presenter.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiModelDir().getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(type, file);
            }

            // Progress is ignored; the view hears only the final outcome.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The message can be null for exceptions created without one, so the view must
                // accept a null text.
                mvpView.showDownloadFailed(type, t.getMessage());
            }
        });
    }
}
