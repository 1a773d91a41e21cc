/*
 * Stand-in for the chat SDK's action menu message: the menu label opens the menu dialog, each
 * action has its own button.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.protocol.attach.menu.ActionMenuAttachment;
import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;

public class ActionMenuHolder extends BaseBubbleHolder {
    ActionMenuAttachment attachment;

    @Override
    protected void bindData() {
        attachment = (ActionMenuAttachment) message.getAttachment();
        addRow(attachment.getLabel(), new ActionMenuHolder$1(this));
        for (BlockAttachment action : attachment.getActions()) {
            addRow(action.getLabel(), new ActionMenuHolder$2(this, action));
        }
    }
}
