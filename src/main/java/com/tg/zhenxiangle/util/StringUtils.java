/*
 * String helpers: resource formatting through the application context, newline-to-HTML conversion,
 * list joining, clipboard copying and an MD5 hex digest.
 */
package com.tg.zhenxiangle.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tg.zhenxiangle.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 按字符串资源格式化
     */
    public static String formatString(int resId, Object... args) {
        // The application context lets this run without an Activity; args fill the resource's
        // placeholders in order.
        return MyApplication.getContext().getString(resId, args);
    }

    /**
     * 把换行（\r\n、\n）换成 Html 的换行，供 Html.fromHtml 显示
     */
    public static String rnRepleN(String text) {
        if (text == null) {
            return "";
        }
        // \r\n is replaced first; otherwise the \n pass would leave a stray \r before each <br>,
        // e.g. "a\r\nb" becomes "a<br>b".
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * 用分隔符拼接列表
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        // A separator goes only between elements, so an empty list gives "" and a null element
        // appends "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        try {
            // Hashing the UTF-8 bytes keeps the digest independent of the device's default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned and %02x pads it, so byte -1 becomes
                // "ff" and 10 becomes "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rewrapped as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
