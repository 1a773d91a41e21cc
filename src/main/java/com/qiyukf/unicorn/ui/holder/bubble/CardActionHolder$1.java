/*
 * Click handler for a link action. When the type is exactly "url", it opens the attachment's
 * target as a URL. Any other type, null included, passes the target, params and label to the
 * holder's action handling.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.text.TextUtils;
import android.view.View;

import com.qiyukf.unicorn.protocol.attach.bot.bubble.action.LinkAttachment;

final class CardActionHolder$1 implements View.OnClickListener {
    final LinkAttachment val$attachment;
    final CardActionHolder this$0;

    CardActionHolder$1(CardActionHolder holder, LinkAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.equals("url", this.val$attachment.getType())) {
            this.this$0.openUrl(this.val$attachment.getTarget());
        } else {
            this.this$0.handleAction(this.val$attachment.getTarget(), this.val$attachment.getParams(), this.val$attachment.getLabel());
        }
    }
}
