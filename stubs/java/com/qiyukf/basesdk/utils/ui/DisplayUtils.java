/*
 * Stand-in for the chat SDK's display helper.
 */
package com.qiyukf.basesdk.utils.ui;

import android.content.res.Resources;

public class DisplayUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
