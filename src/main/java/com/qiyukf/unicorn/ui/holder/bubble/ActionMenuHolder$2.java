/*
 * Click handler for a block attachment that branches on the attachment's type. A "url" type is
 * handed to the host's URL click callback. A "block" type opens a block dialog bound to the
 * attachment, whose actions go to a nested listener. Any other type, null included, does nothing.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.unicorn.UnicornSdk;
import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;
import com.qiyukf.unicorn.ui.action.BlockDialog;

final class ActionMenuHolder$2 implements View.OnClickListener {
    final BlockAttachment val$attachment;
    final ActionMenuHolder this$0;

    ActionMenuHolder$2(ActionMenuHolder holder, BlockAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        if ("url".equals(this.val$attachment.getType())) {
            // URL clicks go through the host's message item click listener, if one is set, instead
            // of being opened here.
            if (UnicornSdk.getOptions().onMessageItemClickListener != null) {
                UnicornSdk.getOptions().onMessageItemClickListener.onURLClicked(this.this$0.context, this.val$attachment.getUrl());
            }
        } else if ("block".equals(this.val$attachment.getType())) {
            BlockDialog blockDialog = new BlockDialog(this.this$0.context);
            blockDialog.setAttachment(this.val$attachment);
            // The action listener is built from both this handler and the dialog, so it can reach
            // either one.
            blockDialog.setOnActionListener(new ActionMenuHolder$2$1(this, blockDialog));
            blockDialog.show();
        }
    }
}
