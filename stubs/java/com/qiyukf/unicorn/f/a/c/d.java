/*
 * Stand-in for the chat SDK's evaluation invitation: the staff session, when it was sent and for
 * how many minutes it can be answered.
 */
package com.qiyukf.unicorn.f.a.c;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class d implements MsgAttachment {
    private final long sessionId;
    private final long time;
    private final long minutes;

    public d(long sessionId, long time, long minutes) {
        this.sessionId = sessionId;
        this.time = time;
        this.minutes = minutes;
    }

    public long a() {
        return sessionId;
    }

    public long b() {
        return time;
    }

    public long f() {
        return minutes;
    }
}
