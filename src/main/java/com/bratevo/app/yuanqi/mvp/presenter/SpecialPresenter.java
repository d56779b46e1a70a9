/*
 * Loads a topic's detail by id and downloads its model and texture files into the model dir,
 * passing each outcome to SpecialView. The detail request joins mCompositeSubscription. Each
 * download is stored in responseBodyCall, replacing the previous one, and echoes the caller's type
 * back on success and on failure.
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
import com.bratevo.app.yuanqi.mvp.view.SpecialView;
import com.bratevo.app.yuanqi.ui.bean.SpecialDetailBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Presenter for a topic's page: its detail and the model file downloads, reported to SpecialView.
 */
public class SpecialPresenter extends BasePresenter<SpecialView> {

    public void specialDetailObtain(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadSpecialDetailById(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        // The untyped data is written to a JSON tree and read back as
                        // SpecialDetailBean; null data becomes a null bean, which the view gets as
                        // the no-data failure.
                        Gson gson = new Gson();
                        SpecialDetailBean bean = gson.fromJson(gson.toJsonTree(model.getData()), SpecialDetailBean.class);
                        if (bean != null) {
                            mvpView.obtainDetailSuccess(bean);
                        } else {
                            mvpView.obtainDetailFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Errors and the no-data case share obtainDetailFail, so the view cannot
                        // tell them apart by method.
                        mvpView.obtainDetailFail(errorMsg);
                    }
                })));
    }

    /**
     * The file name comes from id and type here, and from id and texture index in the other
     * overload; type itself only travels to the callbacks.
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

            // Progress is ignored.
            @Override
            public void onLoading(long progress, long total) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures carry the type too, so the view can tell which download failed.
                mvpView.showDownloadFailed(type, t.getMessage());
            }
        });
    }
}
