/*
 * Stand-in for the chat SDK's "please rate the service" message: its button works until the
 * service was rated.
 */
package com.qiyukf.unicorn.ui.holder;

import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateMessageAttachment;

public class MessageEvaluateHolder extends MsgViewHolderBase {
    @Override
    protected void bindContentView() {
        EvaluateMessageAttachment attachment = (EvaluateMessageAttachment) message.getAttachment();
        if (attachment.isEvaluated()) {
            addRow("已评价", null);
        } else {
            addRow("评价服务", new MessageEvaluateHolder$1(this, attachment));
        }
    }
}
