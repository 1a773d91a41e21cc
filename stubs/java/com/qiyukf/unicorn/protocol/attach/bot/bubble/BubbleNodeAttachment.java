/*
 * Stand-in for the chat SDK's node bubble: a title, a description, the nodes (status "1" =
 * reached) and the text shown when there are none.
 */
package com.qiyukf.unicorn.protocol.attach.bot.bubble;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class BubbleNodeAttachment implements MsgAttachment {
    private final String title;
    private final Description description;
    private final List<Node> nodes;
    private final String emptyText;
    private boolean expanded;

    public BubbleNodeAttachment(String title, String description, List<Node> nodes, String emptyText) {
        this.title = title;
        this.description = new Description(description);
        this.nodes = nodes;
        this.emptyText = emptyText;
    }

    public String getTitle() {
        return title;
    }

    public Description getDescription() {
        return description;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
    }

    public static class Description {
        private final String text;

        Description(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class Node {
        private final String title;
        private final String desc;
        private final String status;

        public Node(String title, String desc, String status) {
            this.title = title;
            this.desc = desc;
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getStatus() {
            return status;
        }
    }
}
