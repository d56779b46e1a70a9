package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.yuanqi.mvp.view.AvatarDetailView;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.IOException;
import java.util.Random;

/**
 * Presenter for the avatar detail: its ad config, reported to AvatarDetailView.
 */
public class AvatarDetailPresenter extends BasePresenter<AvatarDetailView> {

    /**
     * Sign of the avatar ad slot on the ad rate endpoint.
     */
    private static final String SIGN_AVATAR = "touxiang";

    public void loadAdConfig() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).adMainDialog(SIGN_AVATAR)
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
