/*
 * Stand-in for the chat SDK's bot link button: type "url" opens the target, any other type asks
 * the bot the target with its parameters.
 */
package com.qiyukf.unicorn.protocol.attach.bot.bubble.action;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class LinkAttachment implements MsgAttachment {
    private final String label;
    private final String type;
    private final String target;
    private final String params;

    public LinkAttachment(String label, String type, String target, String params) {
        this.label = label;
        this.type = type;
        this.target = target;
        this.params = params;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getParams() {
        return params;
    }
}
