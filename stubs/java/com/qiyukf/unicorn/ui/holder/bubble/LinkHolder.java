/*
 * Stand-in for the chat SDK's bot card with a link.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.protocol.attach.bot.bubble.CardAttachment;

public class LinkHolder extends BaseBubbleHolder {
    @Override
    protected void bindData() {
        CardAttachment card = (CardAttachment) message.getAttachment();
        addRow(card.getTitle(), new LinkHolder$1(this, card));
    }
}
