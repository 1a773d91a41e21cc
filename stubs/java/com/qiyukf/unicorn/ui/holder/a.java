/*
 * Stand-in for the chat SDK's failed-message row: its resend button sends the message again.
 */
package com.qiyukf.unicorn.ui.holder;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class a extends MsgViewHolderBase {
    @Override
    protected void bindContentView() {
        addRow("重发", new a$1(this, message));
    }

    void a(Object item) {
        NIMClient.getService(MsgService.class).sendMessage((IMMessage) item, true);
    }
}
