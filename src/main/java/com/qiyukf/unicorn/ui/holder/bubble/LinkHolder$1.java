/*
 * Click handler that opens the URL of the card attachment's action through the holder. It reads
 * the action on every click, so the attachment needs an action to be set.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.unicorn.protocol.attach.bot.bubble.CardAttachment;

final class LinkHolder$1 implements View.OnClickListener {
    final CardAttachment val$attachment;
    final LinkHolder this$0;

    LinkHolder$1(LinkHolder holder, CardAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        this.this$0.openUrl(this.val$attachment.getAction().getUrl());
    }
}
