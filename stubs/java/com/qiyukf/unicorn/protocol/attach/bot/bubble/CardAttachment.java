/*
 * Stand-in for the chat SDK's bot card: a title and the action that opens its link.
 */
package com.qiyukf.unicorn.protocol.attach.bot.bubble;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class CardAttachment implements MsgAttachment {
    private final String title;
    private final Action action;

    public CardAttachment(String title, String url) {
        this.title = title;
        this.action = new Action(url);
    }

    public String getTitle() {
        return title;
    }

    public Action getAction() {
        return action;
    }

    public static class Action {
        private final String url;

        Action(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
