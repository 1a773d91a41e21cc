/*
 * Converts dp to pixels for the current display.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest, e.g. 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
