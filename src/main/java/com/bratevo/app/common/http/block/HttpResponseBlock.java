package com.bratevo.app.common.http.block;

import com.bratevo.app.common.model.http.HttpResponseModel;

/**
 * Callback that receives the response already converted to a HttpResponseModel, plus the raw
 * string result.
 */
public interface HttpResponseBlock {

    /**
     * @param response 转换来的bean
     * @param result  接口参数
     */
    void onResponse(HttpResponseModel response, String result);

}
