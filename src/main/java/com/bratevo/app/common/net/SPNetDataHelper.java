package com.bratevo.app.common.net;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Caches the home list in SharedPreferences so it can be shown before the network answers.
 */
public class SPNetDataHelper {

    private static final String HOME_DATA = "net_home_data";

    public static void saveHomeData(List<Model3dBean> data) {
        // Replaces the whole earlier cache. A null list is stored as the JSON "null", which reads
        // back as null.
        SPHelper.getInstance().put(HOME_DATA, new Gson().toJson(data));
    }

    /**
     * Null when nothing was cached yet.
     */
    public static List<Model3dBean> getHomeData() {
        String json = SPHelper.getInstance().getString(HOME_DATA);
        // getString gives "" for a key never stored.
        if (json.isEmpty()) {
            return null;
        }
        // The TypeToken keeps the element type. Without it, items would come back as maps instead
        // of Model3dBean.
        return new Gson().fromJson(json, new TypeToken<List<Model3dBean>>() {
        }.getType());
    }
}
