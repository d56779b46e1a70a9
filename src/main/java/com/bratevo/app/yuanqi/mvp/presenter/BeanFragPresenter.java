/*
 * Each method starts one request and reports the result through mvpView. API calls join the
 * inherited composite subscription, while file downloads go through FileDownloads and a
 * FileCallback that writes into the style or model dir. All downloads share the inherited
 * responseBodyCall, so cancelDownLoad reaches only the most recent one; starting another replaces
 * the handle while the previous download keeps running. An answer without data is reported as a
 * failure with a fixed message.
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
import com.bratevo.app.yuanqi.mvp.view.BeanFragView;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.bean.HomeBannerBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the home tab: the home ad dialog, the version check and APK download, banners,
 * the menu data and the model file downloads, all reported to BeanFragView.
 */
public class BeanFragPresenter extends BasePresenter<BeanFragView> {

    /**
     * Sign of the home dialog ad slot on the ad rate endpoint.
     */
    private static final String SIGN_HOME_DIALOG = "shouye";

    /**
     * The APK the view got last, kept after the download.
     */
    private File apkFile;

    /**
     * The home ad dialog shows when a draw falls under the server's rate (percent).
     */
    public void adMainDialog() {
        // The subscription joins the presenter's composite subscription, so it can be unsubscribed
        // along with the others.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).adMainDialog(SIGN_HOME_DIALOG)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<HomeAdDialogBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<HomeAdDialogBean> model) throws IOException {
                        HomeAdDialogBean bean = model.getData();
                        // The view gets one of three outcomes: no data gives code 1001, a missed
                        // draw gives 1002, and otherwise the dialog shows. With rate 40,
                        // nextInt(100) hits 40 times in 100.
                        if (bean == null) {
                            mvpView.homeAdDialogFail(1001, "暂无数据");
                        } else if (new Random().nextInt(100) < bean.getRate()) {
                            mvpView.homeAdDialogShow();
                        } else {
                            mvpView.homeAdDialogFail(1002, "广告位关闭");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.homeAdDialogFail(code, errorMsg);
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
                            mvpView.versionUpdateFail(1001, "暂无数据");
                            return;
                        }
                        // The view gets the version on every answer that has data;
                        // versionUpdatePush follows only when isUpdate is 2.
                        mvpView.versionUpdate(bean);
                        if (bean.getIsUpdate() == 2) {
                            mvpView.versionUpdatePush(push);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.versionUpdateFail(code, errorMsg);
                    }
                })));
    }

    public void loadBannerData() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadBannerList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        Gson gson = new Gson();
                        // The raw response leaves data untyped, so it is written to a JSON tree
                        // and read back as the typed list; absent data reads back as null and goes
                        // to the fail branch.
                        List<HomeBannerBean> beans = gson.fromJson(gson.toJsonTree(model.getData()),
                                new TypeToken<List<HomeBannerBean>>() {
                                }.getType());
                        if (beans != null) {
                            mvpView.loadBannerListSuccess(beans);
                        } else {
                            mvpView.loadBannerListFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadBannerListFail(errorMsg);
                    }
                })));
    }

    /**
     * isRefresh goes back to the view unchanged with the data.
     */
    public void loadBeanData(boolean isRefresh) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadBeanList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        Gson gson = new Gson();
                        // The same round trip as for the banners, read into a single
                        // BeanEntityBean.
                        BeanEntityBean bean = gson.fromJson(gson.toJsonTree(model.getData()), BeanEntityBean.class);
                        if (bean != null) {
                            // The callback captures isRefresh, so each answer carries the flag of
                            // its own request.
                            mvpView.loadBeanListSuccess(bean, isRefresh);
                        } else {
                            mvpView.loadBeanListFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadBeanListFail(errorMsg);
                    }
                })));
    }

    /**
     * Downloads the APK into the style dir; progress goes to the view in percent.
     */
    public void downloadFile(String url) {
        // Overwrites the shared handle, so an earlier download that is still running can no longer
        // be cancelled through it.
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        // The file name comes from the url, so downloading the same url twice writes the same file
        // in the style dir.
        responseBodyCall.enqueue(new FileCallback(FileUtils.getYuanQiStyleDir().getAbsolutePath(), FileDownloads.styleFileName(url)) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                if (total > 0) {
                    // Progress is sent as a whole percent, so 512 of 2048 bytes gives 25; a total
                    // of 0 or less sends nothing rather than dividing by it.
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

    public void downloadFile(int id, int type, String url) {
        // Types 1, 2 and 3 name the model, background and texture files; for example, id 7 with
        // type 1 gives model_7_obj.obj.
        downloadModelFile(url, FileDownloads.modelFileName(id, type), type);
    }

    public void downloadFile(int id, int index, int type, String url) {
        // For numbered textures the name comes from id and index, and type only travels back to
        // the view.
        downloadModelFile(url, FileDownloads.modelTextureName(id, index), type);
    }

    private void downloadModelFile(String url, String fileName, int type) {
        responseBodyCall = FileDownloads.call(getHttpClient(), url);
        // All model files land in the model dir; the view tells them apart by type.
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
                // As with the APK download, a cancelled call is not reported.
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
        // The handle is null until a download has started, and cancel reaches only the latest
        // call.
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }
}
