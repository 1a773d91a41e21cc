/*
 * Derives a device number by hashing the ANDROID_ID behind a fixed prefix.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备编号
 */
public class MacUtils {

    /**
     * 以 ANDROID_ID 生成的设备唯一编号（MD5）
     */
    public static String getUniqueDeviceNum(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so all such devices share one number.
        return StringUtils.MD5("device_" + (androidId == null ? "" : androidId));
    }
}
