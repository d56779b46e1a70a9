/*
 * Lazily created singleton that holds an environment selector, appType, and turns it into the
 * gateway base address through serverAddress. A non-empty system property yuanqi.server overrides
 * whichever default address appType would pick, in every branch. PAGE_SIZE and PAGE_BEGIN are
 * plain shared constants for paged requests.
 */
package com.bratevo.app.common.config;

import com.bratevo.app.common.utils.StringUtils;

public class HttpConfig {



    public final static int APPTYE_NONE = 0;           //正式地址
    public final static int APPTYE_TEST = 1;           //测试地址
    public final static int APPTYE_DEV = 2;           //开发地址
    /**
     * 线上
     */
    public static final String DEF_NONE_URI = "http://203.0.113.10/gateway";
    /**
     * 测试地址
     */
    public static final String DEF_TEST_URI = "http://203.0.113.10/gateway-test";
    /**
     * 开发地址
     */
    public static final String DEF_DEV_URI = "http://203.0.113.10/gateway-dev";

    public final static int PAGE_SIZE             = 20;
    public final static int PAGE_BEGIN            = 1;
    /**
     * This is instance state that defaults to APPTYE_NONE, so serverAddress returns DEF_NONE_URI
     * unless it is changed. Any value other than APPTYE_DEV or APPTYE_TEST, such as 5, also falls
     * to the production branch.
     */
    public int appType = APPTYE_NONE; // 可以直接在这里改测试正式服

    public static HttpConfig sharedConfig() {
        if (instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from creating two instances. It relies on instance being volatile.
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    private static volatile HttpConfig instance = null;



    public String  serverAddress(){
        // the server-address setting (see RetrofitManager): when given it replaces the addresses below
        String url = System.getProperty("yuanqi.server", "");
        if (appType == APPTYE_DEV) {
            if (StringUtils.isNullOrEmpty(url)) {
                return DEF_DEV_URI;
            } else {
                return url;
            }
        } else if (appType == APPTYE_TEST) {
            if (StringUtils.isNullOrEmpty(url)) {
                return DEF_TEST_URI;
            } else {
                return url;
            }
        } else {
            if (StringUtils.isNullOrEmpty(url)) {
                return DEF_NONE_URI;
            } else {
                return url;
            }
        }
    }

}
