/*
 * API requests join the inherited composite subscription. Model downloads go through FileDownloads
 * into the model dir on the inherited responseBodyCall, and each new download replaces the last
 * handle. Each answer reaches ClassificationView with the ids it was requested for, so a view that
 * switches tabs can match answers to requests.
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
import com.bratevo.app.yuanqi.mvp.view.ClassificationView;
import com.bratevo.app.yuanqi.ui.bean.ClassRightBean;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for the classification tab: the sub-columns of a column, the paged items of a
 * sub-column, the 3D ad config and the model file downloads, all reported to ClassificationView.
 */
public class ClassificationPresenter extends BasePresenter<ClassificationView> {

    /**
     * Sign of the 3D gravity ad slot on the ad rate endpoint.
     */
    private static final String SIGN_GRAVITY = "zhognlisuoping";

    public void loadAdConfig() {
        // AdConfigs answers once with show and platform, and both are passed straight on.
        mCompositeSubscription.add(AdConfigs.load(SIGN_GRAVITY, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }

    /**
     * The sub-columns of a column; columnId goes back with them so the view can tell a late
     * answer for another tab.
     */
    public void loadClassification(int columnId) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadSubColumnType(columnId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        Gson gson = new Gson();
                        // data is untyped in the raw response, so it is read again through a JSON
                        // tree into List<LeftBean>; null data gives null and a failure.
                        List<LeftBean> beans = gson.fromJson(gson.toJsonTree(model.getData()),
                                new TypeToken<List<LeftBean>>() {
                                }.getType());
                        if (beans != null) {
                            // Each request captures its own columnId, so overlapping requests each
                            // return their own id.
                            mvpView.loadDataClassificationSuccess(columnId, beans);
                        } else {
                            mvpView.loadDataClassificationFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadDataClassificationFail(errorMsg);
                    }
                })));
    }

    /**
     * One page of a sub-column; subColumnId and listType (initial load, refresh or load more) go
     * back with the items and the page count.
     */
    public void loadClassificationElement(Integer subColumnId, int pageNum, int pageSize, int listType) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadM3dByTypeId(subColumnId, pageNum, pageSize)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<ClassRightBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<ClassRightBean> model) throws IOException {
                        ClassRightBean bean = model.getData();
                        // Both the page and its content list must be present; a page with null
                        // content counts as no data.
                        if (bean != null && bean.getContent() != null) {
                            // The server's page count is passed on unchanged, along with the
                            // listType of the request.
                            mvpView.loadDataM3dSuccess(subColumnId, bean.getContent(), listType, bean.getTotalPages());
                        } else {
                            mvpView.loadDataM3dFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.loadDataM3dFail(errorMsg);
                    }
                })));
    }

    public void downloadFile(int id, int type, String url) {
        // For example, id 7 with type 3 saves model_7_cz.jpg, and type then comes back with the
        // file.
        downloadModelFile(url, FileDownloads.modelFileName(id, type), type);
    }

    public void downloadFile(int id, int index, int type, String url) {
        // Textures are numbered by index; the name ignores type, which only goes back to the view.
        downloadModelFile(url, FileDownloads.modelTextureName(id, index), type);
    }

    private void downloadModelFile(String url, String fileName, int type) {
        // Replaces the shared handle, so only the latest download can be reached through it.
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
                // Each failure is passed on with its type and message.
                mvpView.showDownloadFailed(type, t.getMessage());
            }
        });
    }
}
