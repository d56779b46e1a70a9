/*
 * Wraps TTAdSdk: init configures the SDK once with AdConstant.CSJ_APP_ID, and get hands back the
 * SDK's ad manager for later use.
 */
package com.bratevo.yqad.csj;

import android.content.Context;

import com.bratevo.yqad.AdConstant;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 初始化与管理对象的入口
 */
public class TTAdManagerHolder {

    /**
     * 用应用 id 初始化 SDK，在创建任何广告加载器之前调用
     */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdConstant.CSJ_APP_ID)
                .build());
    }

    public static TTAdManager get() {
        // Each call goes straight to TTAdSdk; nothing is cached here.
        return TTAdSdk.getAdManager();
    }
}
