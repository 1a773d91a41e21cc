/*
 * Stand-in for the chat SDK's action button: type "url" opens its link, "block" shows its text in
 * a dialog.
 */
package com.qiyukf.unicorn.protocol.attach.menu;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class BlockAttachment implements MsgAttachment {
    private final String label;
    private final String type;
    private final String url;

    public BlockAttachment(String label, String type, String url) {
        this.label = label;
        this.type = type;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
