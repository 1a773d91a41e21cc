/*
 * Click handler for an evaluation message that acts only when the holder's adapter has an evaluate
 * listener: it notifies that listener, marks the attachment as evaluated, and passes the message
 * to the message service's update.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateMessageAttachment;

final class MessageEvaluateHolder$1 implements View.OnClickListener {
    final EvaluateMessageAttachment val$attachment;
    final MessageEvaluateHolder this$0;

    MessageEvaluateHolder$1(MessageEvaluateHolder holder, EvaluateMessageAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        if (this.this$0.getAdapter().getEvaluateListener() != null) {
            this.this$0.getAdapter().getEvaluateListener().onEvaluateClick();
            // The attachment is marked before the update call, so the message handed to the
            // service already carries the evaluated state.
            this.val$attachment.markEvaluated();
            NIMClient.getService(MsgService.class).updateMessage(this.this$0.message, true);
        }
    }
}
