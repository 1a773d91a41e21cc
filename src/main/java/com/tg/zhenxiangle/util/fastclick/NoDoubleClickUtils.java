/*
 * Judges repeat clicks from one static timestamp shared by every caller.
 */
package com.tg.zhenxiangle.util.fastclick;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 1000;
    /**
     * Starting at -1000 makes the first click pass for any uptime.
     */
    private static long lastClickTime = -SPACE_TIME;

    /**
     * 距上次点击不足 SPACE_TIME 毫秒时为重复点击
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < SPACE_TIME) {
            return true;
        }
        // Only accepted clicks move the time: clicks at 0, 600 and 1100 ms pass, drop, pass.
        lastClickTime = now;
        return false;
    }
}
