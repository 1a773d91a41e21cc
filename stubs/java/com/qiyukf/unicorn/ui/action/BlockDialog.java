/*
 * Stand-in for the chat SDK's block dialog: shows a block's text with a confirm button.
 */
package com.qiyukf.unicorn.ui.action;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;

public class BlockDialog extends Dialog {
    private final TextView text;
    private final TextView button;

    public BlockDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(context);
        button = new TextView(context);
        button.setText("确定");
        layout.addView(text);
        layout.addView(button);
        setContentView(layout);
    }

    public void setAttachment(BlockAttachment attachment) {
        text.setText(attachment.getLabel());
    }

    public void setOnActionListener(OnActionListener listener) {
        button.setOnClickListener(v -> listener.onAction());
    }

    public interface OnActionListener {
        void onAction();
    }
}
