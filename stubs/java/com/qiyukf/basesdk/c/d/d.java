/*
 * Stand-in for the chat SDK's dp-to-pixel helper.
 */
package com.qiyukf.basesdk.c.d;

import com.qiyukf.basesdk.utils.ui.DisplayUtils;

public class d {
    public static int a(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
