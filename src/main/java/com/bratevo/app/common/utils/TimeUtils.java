package com.bratevo.app.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The current time as "HH:mm".
     */
    public static String formatCurrentHHmmTime() {
        // Uses the default locale and time zone. A new formatter is built per call because
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /**
     * The current date as "MM月dd日 EEEE".
     */
    public static String formatCurrentMmDdTime() {
        // EEEE is the full weekday name in the default locale.
        return new SimpleDateFormat("MM月dd日 EEEE").format(new Date());
    }
}
