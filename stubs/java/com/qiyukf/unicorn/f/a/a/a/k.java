/*
 * Stand-in for the chat SDK's bot action bubble: action buttons and the request that fetches
 * another batch of them.
 */
package com.qiyukf.unicorn.f.a.a.a;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.f.a.c.c;

import java.util.List;

public class k implements MsgAttachment {
    private final List<c> actions;
    private final a batch;

    public k(List<c> actions, a batch) {
        this.actions = actions;
        this.batch = batch;
    }

    public List<c> e() {
        return actions;
    }

    public a g() {
        return batch;
    }

    /** A bot request: its target and parameters. */
    public static class a {
        private final String target;
        private final String params;

        public a(String target, String params) {
            this.target = target;
            this.params = params;
        }

        public String a() {
            return params;
        }

        public String b() {
            return target;
        }
    }
}
