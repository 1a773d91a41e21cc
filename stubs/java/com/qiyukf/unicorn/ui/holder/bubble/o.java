/*
 * Stand-in for the chat SDK's bot action bubble: a button per action and "换一批".
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.unicorn.f.a.a.a.k;
import com.qiyukf.unicorn.f.a.c.c;

public class o extends e {
    k a;

    @Override
    protected void a() {
        a = (k) message.getAttachment();
        for (c action : a.e()) {
            addRow(action.b(), new o$1(this, action));
        }
        addRow("换一批", new o$2(this));
    }
}
