/*
 * Stand-in for the chat SDK's evaluation invitation message: a button that opens the evaluation
 * while the invitation lasts.
 */
package com.qiyukf.unicorn.ui.holder;

public class c extends MsgViewHolderBase {
    com.qiyukf.unicorn.f.a.c.d e_3;

    @Override
    protected void bindContentView() {
        e_3 = (com.qiyukf.unicorn.f.a.c.d) message.getAttachment();
        addRow("评价客服", new c$1(this, e_3.b(), e_3));
    }

    /** The staff session the invitation is for. */
    static long access$2500(c holder, com.qiyukf.unicorn.f.a.c.d invitation) {
        return invitation.a();
    }
}
