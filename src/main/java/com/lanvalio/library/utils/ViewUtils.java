package com.lanvalio.library.utils;

import android.content.Context;

/**
 * View size helpers.
 */
public class ViewUtils {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 8 dp at density 2.75 is 22.0, plus 0.5 gives 22. 3 dp gives 8.75, which
        // truncates to 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
