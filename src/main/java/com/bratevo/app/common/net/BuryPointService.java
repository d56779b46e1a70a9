/*
 * Uploads analytics events to the AD_BURY_POINT endpoint and ignores the result. Both static
 * methods build a parameter map, read the stored user id from SPHelper under "app_user_id_new",
 * and subscribe to ApiConstant.uploadBuryPoint with empty callbacks, so the caller sees neither
 * success nor failure. They differ in the fields they send. uploadMineBuryPoint adds a channel
 * number and the CHANNEL_VALUE meta-data and names the value field attribute_value rather than
 * attributeValue.
 */
package com.bratevo.app.common.net;

import android.content.Context;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class BuryPointService {

    /**
     * Returns a new instance on each call. No state is held, and both upload methods are static,
     * so no instance is needed to call them.
     */
    public static BuryPointService getInstance() {
        return new BuryPointService();
    }


    public static void uploadBuryPoint(String evtId, String event,String attribute,String attributeValue) {
        // The composite is local and never unsubscribed, so the request is tied to no lifecycle
        // and runs until it completes.
        CompositeSubscription compositeSubscription = new CompositeSubscription();

        Map<String, Object> params = new HashMap<>();

        params.put("event", event);
        params.put("eventId",evtId);
        // The id is read on each call, so it reflects whatever is stored at that moment.
        params.put("userId", SPHelper.getInstance().getInt("app_user_id_new"));
        params.put("attribute", attribute);
        params.put("attributeValue", attributeValue);


        // Schedulers come from TransformUtils.defaultSchedulers. Both callbacks are empty, so the
        // response and any error are dropped.
        compositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiConstant.class)
                .uploadBuryPoint(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel data) throws IOException {
                    }


                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                })));
    }

    /**
     * Same upload as uploadBuryPoint but with other keys: number goes out as channel_number and
     * value as attribute_value. context is used only for the meta-data lookup.
     */
    public static void uploadMineBuryPoint(String evtId, String event,String number,String value,Context context) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", evtId);
        params.put("event", event);
        params.put("userId", SPHelper.getInstance().getInt("app_user_id_new"));
        params.put("attribute_value", value);
        params.put("channel_number", number);
        // adv_source is looked up through AppUtils.getMetaData under the key CHANNEL_VALUE on
        // every call.
        params.put("adv_source", AppUtils.getMetaData(context,"CHANNEL_VALUE"));

        compositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiConstant.class)
                .uploadBuryPoint(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel data) throws IOException {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                })));
    }

}
