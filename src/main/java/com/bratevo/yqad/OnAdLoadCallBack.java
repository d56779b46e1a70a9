/*
 * Outcome callback the ad loaders call once an ad is ready or has failed.
 */
package com.bratevo.yqad;

import com.qq.e.ads.nativ.NativeExpressADView;

public interface OnAdLoadCallBack {


    void onLoadSuccess();

    void onLoadFailed();

    // 广点通模板广告回调
    default void onLoadSuccess(NativeExpressADView ad) {
    }

}
