/*
 * Each method reports through FingerDetailView. The model detail request and the ad config join
 * the inherited composite subscription, while image downloads go through FileDownloads into the
 * style dir on the inherited responseBodyCall. Answers carry back what the caller passed, such as
 * type and position, so the view can place each file.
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
import com.bratevo.app.yuanqi.mvp.view.FingerDetailView;
import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the finger-magic detail: the model's resources, the image downloads and the ad
 * config, all reported to FingerDetailView.
 */
public class FingerDetailPresenter extends BasePresenter<FingerDetailView> {

    /**
     * Sign of the finger-magic ad slot on the ad rate endpoint.
     */
    private static final String SIGN_FINGER = "zhijianmofa";

    public void loadFingerData(Integer id) {
        // The id goes to the server as given, and the answer holds the model's resources.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadFingerById(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        Gson gson = new Gson();
                        // data is untyped, so it is read again through a JSON tree into
                        // ModelDetailBean; null data gives null and the fail branch.
                        ModelDetailBean bean = gson.fromJson(gson.toJsonTree(model.getData()), ModelDetailBean.class);
                        if (bean != null) {
                            mvpView.loadFingerSuccess(bean);
                        } else {
                            mvpView.loadFingerFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadFingerFail(errorMsg);
                    }
                })));
    }

    /**
     * Downloads an image into the style dir; type and position go back with the file.
     */
    public void downloadImage(String url, int type, int position) {
        // Each call replaces the shared handle, so with several images downloading it points only
        // at the last one.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        // The file is named from its url, so downloading the same url again writes the same file.
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                // Each call captures its own type and position, so answers that arrive out of
                // order still reach the right slot.
                mvpView.showDownloadSuccess(type, file, position);
            }

            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure carries only the message, without the type or position.
                mvpView.showDownloadFailed(t.getMessage());
            }
        });
    }

    public void loadAdConfig() {
        // The same ad flow as the avatar and classification presenters, with this screen's own
        // sign.
        mCompositeSubscription.add(AdConfigs.load(SIGN_FINGER, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }
}
