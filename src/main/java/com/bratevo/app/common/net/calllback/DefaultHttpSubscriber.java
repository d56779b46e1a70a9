package com.bratevo.app.common.net.calllback;

import com.bratevo.app.common.model.http.HttpResponseModel;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Hands a successful envelope to onSuccess; a failed envelope (its code and message), an HTTP
 * error (its status) or a network error (NETWORK_ERROR) goes to onError.
 */
public class DefaultHttpSubscriber<T extends HttpResponseModel> extends Subscriber<T> {

    public static final int SUCCESS_CODE = 200;
    public static final int NETWORK_ERROR = -1;

    private final RequestCallBack<T> callBack;

    public DefaultHttpSubscriber(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T model) {
        // Any code other than 200 is an error, and its data is not passed on.
        if (model.getCode() != SUCCESS_CODE) {
            callBack.onError(model.getCode(), model.getMessage());
            return;
        }
        // Only an IOException from onSuccess is turned into NETWORK_ERROR. Other exceptions
        // propagate.
        try {
            callBack.onSuccess(model);
        } catch (IOException e) {
            callBack.onError(NETWORK_ERROR, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            callBack.onError(((HttpException) e).code(), e.getMessage());
        } else {
            // Every failure that is not HTTP, whatever its cause, is reported as NETWORK_ERROR
            // with a fixed message.
            callBack.onError(NETWORK_ERROR, "网络连接失败");
        }
    }

    @Override
    public void onCompleted() {
    }
}
