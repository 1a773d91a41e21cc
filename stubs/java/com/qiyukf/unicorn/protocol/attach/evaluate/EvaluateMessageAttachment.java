/*
 * Stand-in for the chat SDK's "please rate the service" message.
 */
package com.qiyukf.unicorn.protocol.attach.evaluate;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class EvaluateMessageAttachment implements MsgAttachment {
    private boolean evaluated;

    public boolean isEvaluated() {
        return evaluated;
    }

    public void markEvaluated() {
        evaluated = true;
    }
}
