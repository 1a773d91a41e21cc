/*
 * Stand-in for the chat SDK's bot card list: per card its image (opens the preview) and its label.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.f.a.a.a.m;

public class q extends e {
    @Override
    protected void a() {
        for (m.a card : ((m) message.getAttachment()).a()) {
            addRow("[图片]", new q$1(this, card));
            addRow(card.e(), new q$2(this, card));
        }
    }
}
