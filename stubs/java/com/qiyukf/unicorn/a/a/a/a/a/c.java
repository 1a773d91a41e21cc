/*
 * Stand-in for the chat SDK's bot product list: entries that, tapped, ask the bot for them.
 */
package com.qiyukf.unicorn.a.a.a.a.a;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class c implements MsgAttachment {
    private final List<a> entries;

    public c(List<a> entries) {
        this.entries = entries;
    }

    public List<a> a() {
        return entries;
    }

    /** An entry: the bot target and parameters, and an optional title and description. */
    public static class a {
        private final String target;
        private final String params;
        private final String title;
        private final String desc;

        public a(String target, String params, String title, String desc) {
            this.target = target;
            this.params = params;
            this.title = title;
            this.desc = desc;
        }

        public String a() {
            return target;
        }

        public String b() {
            return params;
        }

        public String c() {
            return title;
        }

        public String d() {
            return desc;
        }
    }
}
