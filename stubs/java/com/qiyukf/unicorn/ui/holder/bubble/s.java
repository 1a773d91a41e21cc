/*
 * Stand-in for the chat SDK's bot link card.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.f.a.a.a.n;

public class s extends e {
    @Override
    protected void a() {
        n card = (n) message.getAttachment();
        addRow(card.a(), new s$1(this, card));
    }
}
