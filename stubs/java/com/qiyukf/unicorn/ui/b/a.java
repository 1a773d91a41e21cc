/*
 * Stand-in for the chat SDK's block dialog of a bot quick action.
 */
package com.qiyukf.unicorn.ui.b;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;
import com.qiyukf.unicorn.ui.action.BlockDialog;

public class a extends BlockDialog {
    public a(Context context) {
        super(context);
    }

    public void a(com.qiyukf.unicorn.f.a.c.c action) {
        setAttachment(new BlockAttachment(action.b(), action.i(), action.j()));
    }

    public void a(OnActionListener listener) {
        setOnActionListener(listener);
    }
}
