/*
 * Stand-in for the chat SDK's logistics bubble: a label, a title, the transport steps (newest
 * first), an optional footer link and whether the step list was expanded.
 */
package com.qiyukf.unicorn.f.a.a.a;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class l implements MsgAttachment {
    private final String label;
    private final a title;
    private final List<b> steps;
    private final a footer;
    private boolean expanded;

    public l(String label, a title, List<b> steps, a footer) {
        this.label = label;
        this.title = title;
        this.steps = steps;
        this.footer = footer;
    }

    public String c() {
        return label;
    }

    public a d() {
        return title;
    }

    public List<b> e() {
        return steps;
    }

    public a f() {
        return footer;
    }

    public boolean g() {
        return expanded;
    }

    public void h() {
        expanded = true;
    }

    /** A text and the link it opens. */
    public static class a {
        private final String text;
        private final String url;

        public a(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public String a() {
            return text;
        }

        public String b() {
            return url;
        }
    }

    /** A transport step: its message and time. */
    public static class b {
        private final String message;
        private final String time;

        public b(String message, String time) {
            this.message = message;
            this.time = time;
        }

        public String a() {
            return message;
        }

        public String b() {
            return time;
        }
    }
}
