/*
 * Integer codes 0 to 3 naming the module a request belongs to. The IntDef has source retention, so
 * lint flags any other int where HttpModularEnum is applied.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpModular {

    /**
     * 默认
     */
    public static final int Default = 0;
    /**
     * 框架
     */
    public static final int Framework = 1;
    /**
     * 喜报
     */
    public static final int Notice = 2;
    /**
     * 充电侠
     */
    public static final int ChargingWizard = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Default,Framework,Notice,ChargingWizard})
    public @interface HttpModularEnum{}

}
