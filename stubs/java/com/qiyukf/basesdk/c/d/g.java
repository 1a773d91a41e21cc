/*
 * Stand-in for the chat SDK's toast helper: a() shows a short toast, b() a long one.
 */
package com.qiyukf.basesdk.c.d;

import android.widget.Toast;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;

public class g {
    public static void a(int resId) {
        ToastUtils2.showToast(resId);
    }

    public static void b(int resId) {
        b(ToastUtils2.context.getString(resId));
    }

    public static void b(String text) {
        ToastUtils2.show(text, Toast.LENGTH_LONG);
    }
}
