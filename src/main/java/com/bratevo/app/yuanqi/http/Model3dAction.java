package com.bratevo.app.yuanqi.http;

import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.PageResponse;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.utils.DataVOUtils;

import java.util.HashMap;

/**
 * Requests about 3D models, in the BaseHttpAction style.
 */
public class Model3dAction extends BaseHttpAction {

    /**
     * response is null when the request failed; error then tells why.
     */
    public interface Model3dListBlock {
        void onResponse(PageResponse response, String error);
    }

    /**
     * One page of 3D models of the given type; answers on the main thread.
     */
    public static void model3dList(int pageNumber, int pageSize, int type, Model3dListBlock block) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("type", type);
        request(getURL("api/3d/model/list"), HttpMethod.GET, HttpParametersType.From, params, null, false, (response, result) -> {
            // Only the success code yields a page; a failed request or any other code passes null
            // with result.
            if (response != null && response.getCode() == DefaultHttpSubscriber.SUCCESS_CODE) {
                block.onResponse(DataVOUtils.buildObject(DataVOUtils.jsonValue(response.getData()), PageResponse.class), result);
            } else {
                block.onResponse(null, result);
            }
        });
    }
}
