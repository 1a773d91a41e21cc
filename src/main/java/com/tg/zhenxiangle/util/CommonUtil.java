/*
 * Stateless helpers for building Handler Messages, checking for an installed package, reading the
 * version name and matching phone and email text with regular expressions.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtil {

    public static Message createMessage(int what, Object obj) {
        // Message.obtain reuses a pooled Message instead of allocating one.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public static Message createMessage(int what, Object obj, int arg1) {
        Message message = createMessage(what, obj);
        message.arg1 = arg1;
        return message;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeChatAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the return means it is installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前版本名
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean checkPhone(String phone) {
        // Exactly 11 digits starting with 1, second digit 3 to 9; null is rejected before
        // matching.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean checkEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
