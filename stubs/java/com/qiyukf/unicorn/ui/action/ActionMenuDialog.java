/*
 * Stand-in for the chat SDK's action menu dialog: each entry's label and its actions as rows.
 */
package com.qiyukf.unicorn.ui.action;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.protocol.attach.menu.ActionMenuItem;
import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;

import java.util.List;

public class ActionMenuDialog extends AlertDialog {
    private OnItemClickListener listener;

    public ActionMenuDialog(Context context, List<ActionMenuItem> items, String title, String target) {
        super(context);
        setTitle(title);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ActionMenuItem item : items) {
            TextView label = new TextView(context);
            label.setText(item.getLabel());
            list.addView(label);
            for (BlockAttachment action : item.getActions()) {
                TextView row = new TextView(context);
                row.setText(action.getLabel());
                row.setOnClickListener(v -> listener.onItemClick(action));
                list.addView(row);
            }
        }
        setView(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BlockAttachment action);
    }
}
