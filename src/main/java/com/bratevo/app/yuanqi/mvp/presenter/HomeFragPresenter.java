package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.file.FileCallback;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.mvp.view.HomeFragView;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the older home tab: the 3D model pages, unlocking a model, the ad switch, the
 * home ad dialog, the version check and the downloads, all reported to HomeFragView.
 */
public class HomeFragPresenter extends BasePresenter<HomeFragView> {

    /**
     * Sign of the home dialog ad slot on the ad rate endpoint.
     */
    private static final String SIGN_HOME_DIALOG = "shouye";

    /**
     * List handed in by adSwitch and passed back with the ad result.
     */
    private List<Model3dBean> records;

    /**
     * The APK the view got last, kept after the download.
     */
    private File apkFile;

    /**
     * The base handling runs first, then the view gets true with the list that adSwitch stored
     * last.
     */
    @Override
    protected void onAdRequestSuccess() {
        super.onAdRequestSuccess();
        mvpView.fingerShowAd(true, records);
    }

    /**
     * A failed ad request still hands the stored list back, with false.
     */
    @Override
    protected void onAdRequestFailed(int code, String message) {
        super.onAdRequestFailed(code, message);
        mvpView.fingerShowAd(false, records);
    }

    /**
     * The list must be stored before super.adSwitch starts the request, because the answer reads
     * the field. A second call before the first answers replaces the list, so both answers carry
     * the newer one.
     */
    public void adSwitch(String from, List<Model3dBean> records) {
        this.records = records;
        super.adSwitch(from);
    }

    /**
     * The home ad dialog shows when a draw falls under the server's rate (percent).
     */
    public void adMainDialog() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).adMainDialog(SIGN_HOME_DIALOG)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<HomeAdDialogBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<HomeAdDialogBean> model) throws IOException {
                        HomeAdDialogBean bean = model.getData();
                        // nextInt(100) draws 0 to 99, so a rate of 30 shows the dialog on about 30
                        // of 100 calls. A rate of 0 never shows it, and 100 or more always does.
                        // No data shows nothing.
                        if (bean != null && new Random().nextInt(100) < bean.getRate()) {
                            mvpView.homeAdDialogShow();
                        }
                    }

                    // An error only means the dialog does not show this time.
                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                })));
    }

    /**
     * The server's version goes to the view; when the server says there is no update (isUpdate
     * 2), push tells the view whether to show the version page anyway.
     */
    public void updateVersion(boolean push) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).updateVersion()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<VersionBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<VersionBean> model) throws IOException {
                        VersionBean bean = model.getData();
                        if (bean == null) {
                            return;
                        }
                        // The view gets the version whenever data came back. A null body means the
                        // view hears nothing at all.
                        mvpView.versionUpdate(bean);
                        if (bean.getIsUpdate() == 2) {
                            mvpView.versionUpdatePush(push);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                })));
    }

    /**
     * One page of 3D models; a failure goes to the view with type 1 (the data request).
     */
    public void wallPaperPreview(int pageNumber) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).model3D(pageNumber, HttpConfig.PAGE_SIZE)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<PageResponseBean<Model3dBean>>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<PageResponseBean<Model3dBean>> model) throws IOException {
                        PageResponseBean<Model3dBean> page = model.getData();
                        // A missing page reaches the view as null, not as an empty list, so
                        // model3DBeanPaperShow must take null.
                        mvpView.model3DBeanPaperShow(page == null ? null : page.getRecords());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onFailed(1, errorMsg);
                    }
                })));
    }

    /**
     * Unlocks the 3D model; a failure goes to the view with type 1 (the unlock).
     */
    public void wallpaperLock(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).lockModel3D(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        mvpView.fingerPaperLockSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.fingerPaperFailed(1, errorMsg);
                    }
                })));
    }

    /**
     * Downloads the APK into the style dir; progress goes to the view in percent.
     */
    public void downloadFile(String url) {
        // The call is kept so that cancelDownLoad can stop it. Each new download replaces the
        // field, so only the latest one can be cancelled.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                // With 512 of 2048 bytes this sends 512 * 100 / 2048 = 25. Multiplying first keeps
                // integer division from flooring to 0. An unknown length (total 0 or less) sends
                // nothing, which also avoids dividing by zero.
                if (total > 0) {
                    mvpView.showDownloadLoading(progress * 100 / total);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // a cancelled download is not reported: cancelDownLoad runs when the view goes
                if (!call.isCanceled()) {
                    mvpView.showDownloadError(t.getMessage());
                }
            }
        });
    }

    /**
     * The model file, named from id and type. Type goes back with the result.
     */
    public void downloadFile(int id, int type, String url) {
        downloadModelFile(url, FileDownloads.modelFileName(id, type), type);
    }

    /**
     * The file named by modelTextureName from id and index. Type still goes back with the result,
     * so the view can tell which download ended.
     */
    public void downloadFile(int id, int index, int type, String url) {
        downloadModelFile(url, FileDownloads.modelTextureName(id, index), type);
    }

    /**
     * Model files go to the model dir, not the style dir. type is captured by the callback, so
     * each answer keeps its own type even after a newer download replaced responseBodyCall.
     */
    private void downloadModelFile(String url, String fileName, int type) {
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiModelDir().getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(type, file);
            }

            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As with the APK, a cancelled call reports nothing.
                if (!call.isCanceled()) {
                    mvpView.showDownloadFailed(type, t.getMessage());
                }
            }
        });
    }

    public void setDownloadFile(File file) {
        this.apkFile = file;
    }

    /**
     * Cancels the latest download, so its answer no longer reaches the view.
     */
    public void cancelDownLoad() {
        // Nothing is set before the first download starts, so there is nothing to cancel then.
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }
}
