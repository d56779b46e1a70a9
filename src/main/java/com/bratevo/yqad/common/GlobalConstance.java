/*
 * Reads the saved adToggle flag; when it is false, the loaders skip the request and report success
 * at once.
 */
package com.bratevo.yqad.common;

import com.bratevo.app.common.utils.SPHelper;

/**
 *     description:开关
 */
public class GlobalConstance {

    /**
     * 开关 是否显示广告
     */
    public static boolean getAdToggle() {
        return SPHelper.getInstance().getTrueBoolean("adToggle");
    }
}
