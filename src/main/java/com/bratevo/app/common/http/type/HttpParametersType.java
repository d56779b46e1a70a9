/*
 * Integer codes for how request parameters are sent: From (0) or JSON (1). The IntDef has source
 * retention and is checked by lint.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpParametersType {

    public static final int From = 0;
    public static final int JSON = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({From,JSON})
    public @interface HttpParametersTypeEnum{}

}
