/*
 * Integer codes for the five HTTP verbs. The IntDef lets lint check that annotated int values use
 * only these codes.
 */
package com.bratevo.app.common.http.type;

import androidx.annotation.IntDef;

public class HttpMethod {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int PATCH = 4;

    @IntDef({GET,POST,PUT,DELETE,PATCH})
    public @interface HttpMethodEnum{}

}
