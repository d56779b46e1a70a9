package com.bratevo.app.yuanqi.util;

import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.google.gson.Gson;

/**
 * Caches the home tab's data (BeanEntityBean) so it shows before the network answers.
 */
public class SPNetDataHelper {

    private static final String BEAN_HOME_DATA = "net_bean_home_data";

    public static void saveHomeData(BeanEntityBean data) {
        SPHelper.getInstance().put(BEAN_HOME_DATA, new Gson().toJson(data));
    }

    /**
     * Null when nothing was cached yet.
     */
    public static BeanEntityBean getHomeData() {
        String json = SPHelper.getInstance().getString(BEAN_HOME_DATA);
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, BeanEntityBean.class);
    }
}
