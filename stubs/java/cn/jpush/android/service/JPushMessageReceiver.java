/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jpush.android, not served by any registry here):
 * the receiver the manifest declares for cn.jpush.android.intent.RECEIVE_MESSAGE; it hands each
 * alias or tag result that JPushInterface broadcasts to the matching callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Only alias and tag results are dispatched here; JPush's receiver also delivers notifications
     * and messages.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra("message");
        String kind = intent.getStringExtra("kind");
        if ("alias".equals(kind)) {
            onAliasOperatorResult(context, message);
        } else if ("tags".equals(kind)) {
            onTagOperatorResult(context, message);
        } else if ("check".equals(kind)) {
            onCheckTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Results of mobile-number calls, which the stand-in service never makes. */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
