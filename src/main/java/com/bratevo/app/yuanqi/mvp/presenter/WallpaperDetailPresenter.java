package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.file.FileCallback;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.mvp.view.WallpaperDetailView;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the wallpaper detail: the wallpaper downloads and the ad config, reported to
 * WallpaperDetailView.
 */
public class WallpaperDetailPresenter extends BasePresenter<WallpaperDetailView> {

    /**
     * Sign of the wallpaper ad slot on the ad rate endpoint.
     */
    private static final String SIGN_WALLPAPER = "bizhi";

    /**
     * Downloads the wallpaper into the style dir; tag (what the file is for) and position go back
     * with it.
     */
    public void downloadImage(String url, int tag, int position) {
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(tag, file, position);
            }

            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mvpView.showDownloadFail(tag, t.getMessage(), position);
            }
        });
    }

    public void loadAdConfig() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).adMainDialog(SIGN_WALLPAPER)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<HomeAdDialogBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<HomeAdDialogBean> model) throws IOException {
                        HomeAdDialogBean bean = model.getData();
                        if (bean == null || bean.getPlatform() == null) {
                            mvpView.splashAdDialogShow(false, "");
                            return;
                        }
                        mvpView.splashAdDialogShow(new Random().nextInt(100) < bean.getRate(), bean.getPlatform());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.splashAdDialogShow(false, "");
                    }
                })));
    }
}
