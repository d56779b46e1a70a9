/*
 * Requests the ad setting for one slot sign and turns it into a single yes/no answer with the
 * platform, handed to the Result callback. The subscription is returned so the caller can add it
 * to its own set.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.IOException;
import java.util.Random;

import rx.Subscription;

/**
 * The ad rate and platform that every screen's loadAdConfig asks for: an ad shows when a draw falls
 * under the server's rate (percent); no answer, no platform or an error shows none.
 */
final class AdConfigs {

    interface Result {
        void splashAdDialogShow(boolean show, String platform);
    }

    static Subscription load(String sign, Result result) {
        return RetrofitManager.getInstance().getApiService(ApisInterface.class).adMainDialog(sign)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<HomeAdDialogBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<HomeAdDialogBean> model) throws IOException {
                        HomeAdDialogBean bean = model.getData();
                        if (bean == null || bean.getPlatform() == null) {
                            result.splashAdDialogShow(false, "");
                            return;
                        }
                        // nextInt(100) draws 0 to 99, so rate 30 shows on 30 of 100 draws; rate 0
                        // never shows and 100 or more always shows.
                        result.splashAdDialogShow(new Random().nextInt(100) < bean.getRate(), bean.getPlatform());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // A failure gives the same answer as missing data: no ad and an empty
                        // platform.
                        result.splashAdDialogShow(false, "");
                    }
                }));
    }
}
