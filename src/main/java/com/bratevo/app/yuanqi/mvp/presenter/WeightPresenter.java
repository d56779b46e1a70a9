/*
 * Loads the particle type list and applies a lock for one item through the shared API service,
 * relays ad results along with a kept list, and downloads style files into the local style
 * directory. Every network result goes to the WeightView in mvpView. weightFailed tells the two
 * request kinds apart by its first argument: 0 for the list and 1 for the lock. A download reuses
 * a file already on disk. A list of target paths in flight stops a second request for the same
 * file until the first one finishes.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.file.FileCallback;
import com.bratevo.app.common.utils.file.FileUtils;
import com.bratevo.app.yuanqi.mvp.view.WeightView;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class WeightPresenter extends BasePresenter<WeightView> {
    /**
     * Set by adSwitch and handed back by both ad callbacks; it stays null until adSwitch has run.
     */
    private List<FingerClassBean> records;

    /**
     * Target paths of downloads in flight, created on the first downloadImage call; a path is
     * added before its request is queued and removed in the success or failure callback.
     */
    private List<String> downloadingList;

    @Override
    protected void onAdRequestSuccess() {
        super.onAdRequestSuccess();
        mvpView.weightShowAd(true, records);
    }

    @Override
    protected void onAdRequestFailed(int code, String message) {
        super.onAdRequestFailed(code, message);
        mvpView.weightShowAd(false, records);
    }

    public void fingerClsList() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).particleTypeList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<List<FingerClassBean>>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<List<FingerClassBean>> model) throws IOException {
                        // This local shadows the field, so the fetched list goes straight to the
                        // view and is never stored.
                        List<FingerClassBean> records = model.getData();
                        // A null or empty list counts as a failure of type 0, the list fetch, with
                        // a fixed no-data message.
                        if (records != null && records.size() > 0) {
                            mvpView.weightShow(records);
                        } else {
                            mvpView.weightFailed(0, "没数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.weightFailed(0, errorMsg);
                    }
                })));
    }

    /**
     * 设置
     */
    public void lockParticle(Integer id) {
        // The response body is not read: any success is reported as weightLockSuccess, and errors
        // are reported with type 1.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).lockParticle(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        mvpView.weightLockSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.weightFailed(1, errorMsg);
                    }
                })));
    }

    public void adSwitch(String from, List<FingerClassBean> records) {
        super.adSwitch(from);
        // Kept so the ad callbacks can pass it back unchanged.
        this.records = records;
    }

    /**
     * Downloads the file behind url into the style dir; the view gets position back with the
     * result.
     */
    public void downloadImage(String url, int position) {
        if (downloadingList == null) {
            downloadingList = new ArrayList<>();
        }

        // The name is built from the URL alone, so the same URL maps to the same file in the style
        // dir.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String fileName = URLUtil.guessFileName(url, "", extension);
        //在有下载文件
        String fileDir = FileUtils.getYuanQiStyleDir().getAbsolutePath();
        File file = new File(fileDir, fileName);
        // A file already on disk is reported as a success at once, and no request is made.
        if (file.exists()) {
            mvpView.showDownloadSuccess(position, file);
            return;
        }

        // If a request for the same target path is already running, this call returns without
        // telling the view; only the first call's position gets a result.
        for (int i = 0; i < downloadingList.size(); i++) {
            if (downloadingList.get(i).equals(file.getPath())) {
                return;
            }
        }

        // Marked before enqueuing, so a repeat call made while this request runs is dropped by the
        // loop above.
        downloadingList.add(file.getPath());
        // Splits the URL at its last slash: for .../styles/x.gif the base ends in styles/ and the
        // relative path is x.gif, which keeps the trailing slash a Retrofit base URL needs.
        int index = url.lastIndexOf("/");
        String baseUrl = url.substring(0, index + 1);
        String gifUrl = url.substring(index + 1);
        // A new Retrofit is built for each call because the base URL comes from this file's URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(getHttpClient()).build();
        ApisInterface apisInterface = retrofit.create(ApisInterface.class);
        // Stored in the inherited responseBodyCall field, replacing whatever call it held before.
        responseBodyCall = apisInterface.downloadApk(gifUrl);
        responseBodyCall.enqueue(new FileCallback(fileDir, fileName) {
            @Override
            public void onSuccess(File file) {
                mvpView.showDownloadSuccess(position, file);
                // Removes the first entry whose path equals the returned file's path.
                for (int i = 0; i < downloadingList.size(); i++) {
                    if (downloadingList.get(i).equals(file.getPath())) {
                        downloadingList.remove(i);
                        return;
                    }
                }
            }

            @Override
            public void onLoading(long progress, long total) {
                Log.e("shit", "onLoading: " + progress);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("shit", "onFailure: " + t.getMessage());
                mvpView.showDownloadFailed(position, t.getMessage());
                // On failure the entry is matched against the target file, so a later call can try
                // the download again.
                for (int i = 0; i < downloadingList.size(); i++) {
                    if (downloadingList.get(i).equals(file.getPath())) {
                        downloadingList.remove(i);
                        return;
                    }
                }
            }
        });
    }
}
