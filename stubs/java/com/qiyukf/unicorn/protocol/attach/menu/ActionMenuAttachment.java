/*
 * Stand-in for the chat SDK's action menu message: a title, a menu label, the menu's target and
 * its actions.
 */
package com.qiyukf.unicorn.protocol.attach.menu;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class ActionMenuAttachment implements MsgAttachment {
    private final String title;
    private final String label;
    private final String target;
    private final List<BlockAttachment> actions;

    public ActionMenuAttachment(String title, String label, String target, List<BlockAttachment> actions) {
        this.title = title;
        this.label = label;
        this.target = target;
        this.actions = actions;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }

    public List<BlockAttachment> getActions() {
        return actions;
    }
}
