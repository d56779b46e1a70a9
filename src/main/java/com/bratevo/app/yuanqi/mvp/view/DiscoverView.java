/*
 * Receives a RollIconStyleBean load result or a failure code and message, an ad banner flag paired
 * with a list of RollStyleItem, and the integer result of an unlock.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.RollIconStyleBean;
import com.bratevo.app.common.model.RollStyleItem;

import java.util.List;

/**
 * 首页、精选
 */
public interface DiscoverView {
    /**
     * 成功获取数据
     */
    void onLoadSuccess(RollIconStyleBean data);
    /**
     * 获取数据失败
     */
    void onLoadFailed(int code,String msg);

    void discoverAdBannerShow(boolean show, List<RollStyleItem> itemList);

    /**
     * code 0 means the unlock went through.
     */
    void rollLock(int code);


}
