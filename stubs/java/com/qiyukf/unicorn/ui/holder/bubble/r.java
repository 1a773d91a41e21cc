/*
 * Stand-in for the chat SDK's bot product list: a row per entry.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.a.a.a.a.a.c;

public class r extends e {
    @Override
    protected void a() {
        for (c.a entry : ((c) message.getAttachment()).a()) {
            addRow(entry.c(), new r$1(this, entry));
        }
    }
}
