package com.bratevo.app.yuanqi.mvp.presenter;

import android.content.Context;
import android.provider.Settings;

import com.bratevo.app.common.BuildConfig;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.yuanqi.mvp.view.SplashView;
import com.bratevo.app.yuanqi.ui.bean.LoginBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the splash: the global ad toggle, the device login and the splash ad's rate and
 * platform, all reported to SplashView. Every error is reported too, so the splash goes on.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Sign of the splash ad slot on the ad rate endpoint.
     */
    private static final String SIGN_SPLASH = "kaiping";

    /**
     * Asks for the global ad toggle and logs the device in, both at once; the view takes
     * whichever answer comes first.
     */
    public void loadGlobalAdConfig(Context context) {
        // The channel is read once under CHANNEL_VALUE and sent with both the ad toggle and the
        // login.
        String channel = AppUtils.getMetaData(context, "CHANNEL_VALUE");
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class)
                .getGlobalAdConfig(BuildConfig.CHANNEL_NUMBER, channel)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<Boolean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<Boolean> model) throws IOException {
                        // Boolean.TRUE.equals makes null data count as false instead of failing on
                        // unboxing.
                        mvpView.adGlobalConfig(Boolean.TRUE.equals(model.getData()));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // An error counts as ads off.
                        mvpView.adGlobalConfig(false);
                    }
                })));
        // Login starts here, not in onSuccess, so a toggle error or delay never holds it up.
        login(context, channel);
    }

    private void login(Context context, String channel) {
        Map<String, Object> map = new HashMap<>();
        // ANDROID_ID is the device number. On Android 8 and later it also differs per signing key
        // and user.
        map.put("deviceNumber", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("channelNumber", channel);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class)
                .login(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<LoginBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<LoginBean> model) throws IOException {
                        LoginBean loginBean = model.getData();
                        // An answer without a user counts as a failed login, with the server's
                        // message.
                        if (loginBean != null && loginBean.getUser() != null) {
                            mvpView.onLoginSuccess(loginBean);
                        } else {
                            mvpView.onLoginFailed(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onLoginFailed(errorMsg);
                    }
                })));
    }

    /**
     * Asks for the splash ad's rate (percent) and platform; the ad shows when a draw falls under
     * the rate.
     */
    public void loadAdConfig() {
        // Signed with the splash slot. Show and platform go to splashAdDialogShow.
        mCompositeSubscription.add(AdConfigs.load(SIGN_SPLASH, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }
}
