/*
 * Stand-in for the chat SDK's message factory.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    /**
     * The session type argument is ignored in this stub, unlike the SDK, whose built message keeps
     * it.
     */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return new IMMessage(sessionId, null, attachment);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new IMMessage(sessionId, text, null);
    }
}
