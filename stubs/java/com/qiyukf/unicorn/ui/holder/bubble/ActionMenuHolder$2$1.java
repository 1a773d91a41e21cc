/*
 * Stand-in for the chat SDK's block dialog answer: closes the dialog.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.ui.action.BlockDialog;

final class ActionMenuHolder$2$1 implements BlockDialog.OnActionListener {
    private final BlockDialog dialog;

    ActionMenuHolder$2$1(ActionMenuHolder$2 listener, BlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
