/*
 * Base presenter for the MVP pattern: it holds the attached view, collects RxJava subscriptions in
 * one CompositeSubscription, and offers a shared ad-switch request and a download client. A
 * subclass calls attachView before making requests and detachView when the view goes away, which
 * drops the view and unsubscribes the pending requests. adSwitch queries the main-menu ad switch
 * and reports the outcome through onAdRequestSuccess or onAdRequestFailed. Both are empty hooks
 * here, for subclasses to override.
 */
package com.bratevo.app.common.mvp;

import com.bratevo.app.common.model.AdSwitchBean;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.net.ApiConstant;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.file.FileResponseBody;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.subscriptions.CompositeSubscription;

/**
 * mvp模式的基类
 */
public class BasePresenter <V>{

    /**
     * Set in attachView and nulled in detachView; subclasses reach the view through this field.
     */
    public V mvpView;
    private WeakReference<V> weakReference;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    protected Call<ResponseBody> responseBodyCall;
    public void attachView(V mvpView) {
        weakReference = new WeakReference<>(mvpView);
        this.mvpView = weakReference.get();
    }

    public void detachView() {
        mvpView = null;
        onUnsubscribe();
    }

    /**
     * If nothing has been added yet, the composite is left open and stays usable. Once unsubscribe
     * runs, RxJava unsubscribes anything added to that CompositeSubscription afterwards at once,
     * so requests made on this presenter after detaching never deliver results.
     */
    public void onUnsubscribe() {
        if (weakReference != null) {
            weakReference.clear();
        }
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
    /**
     * Asks the server whether the ad slot is on for the given sign. The request runs on the
     * schedulers from TransformUtils and is added to mCompositeSubscription, so detachView cancels
     * it.
     */
    public void adSwitch( String sign) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiConstant.class)
                .adSwitchCon(sign)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<AdSwitchBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<AdSwitchBean> data) throws IOException {
                        AdSwitchBean data1 = data.getData();
                        if (data1!=null){

                            // With data present, a true status reports success; false reports
                            // failure code 1002.
                            if (data1.isStatus()){
                                onAdRequestSuccess();
                            }else {
                                onAdRequestFailed(1002,"广告位关闭");
                            }

                        }else {
                            // A response without data is reported as code 1001. Request errors
                            // pass their own code and message through onError unchanged.
                            onAdRequestFailed(1001,"暂无数据");
                        }
                    }


                    @Override
                    public void onError(int code, String errorMsg) {
                        onAdRequestFailed(code,errorMsg);
                    }
                })));
    }

    /**
     * Empty hooks called only from adSwitch; override them to act on its result.
     */
    protected void onAdRequestSuccess(){
    }
    protected void onAdRequestFailed(int code, String errorMsg){
    }


    /**
     * Builds a new OkHttpClient on every call, with default settings apart from one network
     * interceptor.
     */
    protected OkHttpClient getHttpClient(){
        return new OkHttpClient.Builder()
                //增加进度显示拦截器
                .addNetworkInterceptor(chain -> {
                    // As a network interceptor this runs for each network hop but not for cache
                    // hits. The original body is wrapped in FileResponseBody, and newBuilder
                    // copies the rest of the response unchanged.
                    Response originalResponse = chain.proceed(chain.request());

                    return originalResponse.newBuilder().body(new FileResponseBody(originalResponse.body()))
                            .build();
                })
                .build();
    }

}
