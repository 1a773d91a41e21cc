/*
 * Stand-in for the chat SDK's one-time action message: its button works until it was used.
 */
package com.qiyukf.unicorn.ui.holder;

public class d extends MsgViewHolderBase {
    @Override
    protected void bindContentView() {
        com.qiyukf.unicorn.f.a.d.g action = (com.qiyukf.unicorn.f.a.d.g) message.getAttachment();
        addRow(action.a(), action.b() ? null : new d$1(this, action));
    }
}
