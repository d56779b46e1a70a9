package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.utils.file.FileCallback;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.mvp.view.WallpaperDetailView;

import java.io.File;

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
        // The call is stored in responseBodyCall, so a second download replaces the reference held
        // for the first one.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(tag, file, position);
            }

            // Progress is not passed on; the view hears only of success or failure, with the same
            // tag and position it asked with.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Throwable.getMessage() can be null, and the view receives it as it is.
                mvpView.showDownloadFail(tag, t.getMessage(), position);
            }
        });
    }

    /**
     * Loads the rate and platform for the wallpaper slot; the request is held in
     * mCompositeSubscription, and the result goes to splashAdDialogShow.
     */
    public void loadAdConfig() {
        mCompositeSubscription.add(AdConfigs.load(SIGN_WALLPAPER, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }
}
