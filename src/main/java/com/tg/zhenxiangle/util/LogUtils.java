/*
 * Writes debug and error lines under one fixed tag.
 */
package com.tg.zhenxiangle.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "zhenxiangle";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
