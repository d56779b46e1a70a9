/*
 * Keeps the signed-in user's id behind a lazily created singleton that holds no state of its own.
 * Each get and set goes straight to SPHelper's store under USER_ID, so getUserId returns 0 when
 * nothing was stored.
 */
package com.bratevo.app.common.core;

import com.bratevo.app.common.utils.SPHelper;

/**
 * The signed-in user, kept in SP "app_user_id_new" (which BuryPointService reads).
 */
public class HQFCore {

    private static final String USER_ID = "app_user_id_new";

    private static volatile HQFCore instance = null;

    public static HQFCore sharedCore() {
        if (instance == null) {
            synchronized (HQFCore.class) {
                if (instance == null) {
                    instance = new HQFCore();
                }
            }
        }
        return instance;
    }

    public int getUserId() {
        return SPHelper.getInstance().getInt(USER_ID);
    }

    public void setUserId(int userId) {
        SPHelper.getInstance().put(USER_ID, userId);
    }
}
