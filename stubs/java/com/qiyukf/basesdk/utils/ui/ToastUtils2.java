/*
 * Stand-in for the chat SDK's toast helper; the chat views set the application context it uses.
 */
package com.qiyukf.basesdk.utils.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {
    public static Context context;

    public static void showToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
