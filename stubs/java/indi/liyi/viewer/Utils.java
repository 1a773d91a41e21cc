/*
 * Stand-in for ImageViewer's Utils (indi.liyi.viewer, not served by any registry here): the size
 * helpers the app's index label uses.
 */
package indi.liyi.viewer;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
