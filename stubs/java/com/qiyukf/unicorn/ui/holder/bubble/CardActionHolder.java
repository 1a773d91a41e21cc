/*
 * Stand-in for the chat SDK's bot card button.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.protocol.attach.bot.bubble.action.LinkAttachment;

public class CardActionHolder extends BaseBubbleHolder {
    @Override
    protected void bindData() {
        LinkAttachment link = (LinkAttachment) message.getAttachment();
        addRow(link.getLabel(), new CardActionHolder$1(this, link));
    }
}
