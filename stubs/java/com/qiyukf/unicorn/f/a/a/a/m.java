/*
 * Stand-in for the chat SDK's bot card list: cards with an image and a label that either open a
 * link or ask the bot an action.
 */
package com.qiyukf.unicorn.f.a.a.a;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class m implements MsgAttachment {
    private final List<a> cards;

    public m(List<a> cards) {
        this.cards = cards;
    }

    public List<a> a() {
        return cards;
    }

    public static class a {
        private final String image;
        private final String label;
        private final String target;
        private final String params;
        private final boolean action;

        public a(String image, String label, String target, String params, boolean action) {
            this.image = image;
            this.label = label;
            this.target = target;
            this.params = params;
            this.action = action;
        }

        /** True when the card asks the bot an action, false when its target is a link. */
        public boolean c() {
            return action;
        }

        public String e() {
            return label;
        }

        public String f() {
            return image;
        }

        public String g() {
            return target;
        }

        public String h() {
            return params;
        }
    }
}
