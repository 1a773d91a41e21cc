/*
 * Stand-in for the chat SDK's action menu choice: closes the menu and runs the chosen action as
 * its button would.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;
import com.qiyukf.unicorn.ui.action.ActionMenuDialog;

final class ActionMenuHolder$1$1 implements ActionMenuDialog.OnItemClickListener {
    private final ActionMenuHolder$1 listener;
    private final ActionMenuDialog dialog;

    ActionMenuHolder$1$1(ActionMenuHolder$1 listener, ActionMenuDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BlockAttachment action) {
        dialog.dismiss();
        new ActionMenuHolder$2(listener.this$0, action).onClick(null);
    }
}
