package com.bratevo.app.common.net.calllback;

import java.io.IOException;

/**
 * Result of a request made through DefaultHttpSubscriber.
 */
public interface RequestCallBack<T> {

    /**
     * May throw IOException. DefaultHttpSubscriber passes it on as onError with NETWORK_ERROR.
     */
    void onSuccess(T data) throws IOException;

    /**
     * code is the envelope's code, the HTTP status, or NETWORK_ERROR when no answer came.
     */
    void onError(int code, String errorMsg);
}
