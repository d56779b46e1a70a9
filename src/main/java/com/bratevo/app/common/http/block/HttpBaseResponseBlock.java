package com.bratevo.app.common.http.block;

/**
 * Callback that receives the raw JSON text of a response together with the parameters the request
 * was sent with.
 */
public interface HttpBaseResponseBlock {

    /**
     * @param jsonString json字符串
     * @param paramString 接口参数
     */
    void onResponse(String jsonString,String paramString);

}
