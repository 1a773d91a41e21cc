/*
 * Stand-in for the chat SDK's bot link card: a title and the link it opens.
 */
package com.qiyukf.unicorn.f.a.a.a;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class n implements MsgAttachment {
    private final String title;
    private final String url;

    public n(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String a() {
        return title;
    }

    public String c() {
        return url;
    }
}
