/*
 * Receives JPush's operation results and routes the tag, tag-check and alias results to
 * JpushUtils.requestJpush, keyed by their sequence number, before calling the base implementation.
 */
package com.tg.zhenxiangle.util.jpush.New;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tg.zhenxiangle.util.jpush.JpushUtils;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // getSequence returns the number given to the original JPush call, which JpushUtils sets
        // to the RequestCode, so requestJpush can pick the matching branch.
        JpushUtils.requestJpush(jPushMessage.getSequence(),jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JpushUtils.requestJpush(jPushMessage.getSequence(),jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JpushUtils.requestJpush(jPushMessage.getSequence(),jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {

        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
