/*
 * Stand-in for the chat SDK's one-time action message: a label and whether it was used.
 */
package com.qiyukf.unicorn.f.a.d;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class g implements MsgAttachment {
    private final String label;
    private boolean done;

    public g(String label) {
        this.label = label;
    }

    public String a() {
        return label;
    }

    public boolean b() {
        return done;
    }

    public void c() {
        done = true;
    }
}
