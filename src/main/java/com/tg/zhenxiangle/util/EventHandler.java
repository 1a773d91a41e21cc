/*
 * Holds a shared Handler whose callback declines every message, and helpers that open
 * MainActivity. One helper starts it from the application context, and the other two start it from
 * a caller's context.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.activity.MainActivity;

public class EventHandler {
    /**
     * Built during class initialization on that thread's looper; returning false passes each
     * message on to the Handler's own handleMessage.
     */
    public static Handler baseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    public static void ToLogin() {
        Intent intent = new Intent(MyApplication.mContext, MainActivity.class);
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.mContext.startActivity(intent);
    }

    public static void ToLogin(Context       context, String subactivity) {
        Intent intent = new Intent(context,MainActivity.class);

        context.startActivity(intent);
    }

    public static void ToLogin(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
