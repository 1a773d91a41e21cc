/*
 * Stand-in for the chat SDK's evaluation screen: a dialog of ratings whose choice is sent into the
 * chat; b() is the dialog while it is open.
 */
package com.qiyukf.unicorn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.h.c;

public class b_2 {
    private static final b_2 instance = new b_2();
    private static final String[] RATINGS = {"非常满意", "满意", "一般", "不满意"};
    private Dialog dialog;

    public static b_2 a() {
        return instance;
    }

    public Dialog b() {
        return dialog;
    }

    public void a(Context context, IMMessage message) {
        dialog = new AlertDialog.Builder(context).setTitle("评价客服").setItems(RATINGS, (d, which) ->
                c.b(MessageBuilder.createTextMessage(message.getSessionId(), SessionTypeEnum.Ysf, RATINGS[which])))
                .create();
        dialog.setOnDismissListener(d -> dialog = null);
        dialog.show();
    }
}
