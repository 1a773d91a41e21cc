/*
 * Shows short toasts through the application context, from a String or a string resource.
 */
package com.tg.zhenxiangle.util;

import android.widget.Toast;

import com.tg.zhenxiangle.MyApplication;

public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        // Resolves the resource to text and reuses the String overload.
        showToast(MyApplication.getContext().getString(resId));
    }
}
