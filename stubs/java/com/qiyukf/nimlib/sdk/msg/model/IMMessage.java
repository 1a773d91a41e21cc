/*
 * Stand-in for the chat SDK's message: a session, a text or a custom attachment.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class IMMessage {
    private final String sessionId;
    private final String content;
    private final MsgAttachment attachment;

    public IMMessage(String sessionId, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.content = content;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
