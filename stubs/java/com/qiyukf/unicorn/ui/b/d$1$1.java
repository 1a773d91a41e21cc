/*
 * Stand-in for the chat SDK's quick-action block dialog answer: closes the dialog.
 */
package com.qiyukf.unicorn.ui.b;

import com.qiyukf.unicorn.ui.action.BlockDialog;

final class d$1$1 implements BlockDialog.OnActionListener {
    private final a dialog;

    d$1$1(d$1 listener, a dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
