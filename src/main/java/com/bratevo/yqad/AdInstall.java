/*
 * Initializes both ad SDKs: the CSJ one through TTAdManagerHolder, then GDT with GDT_APP_ID and
 * channel 1, before any loader requests ads.
 */
package com.bratevo.yqad;

import android.content.Context;

import com.bratevo.yqad.csj.TTAdManagerHolder;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class AdInstall {

    /**
     *  description: 安装广告
     */
    public static void install(Context context) {
        TTAdManagerHolder.init(context);
        GDTADManager.getInstance().initWith(context, AdConstant.GDT_APP_ID);
        GlobalSetting.setChannel(1);

    }
}
