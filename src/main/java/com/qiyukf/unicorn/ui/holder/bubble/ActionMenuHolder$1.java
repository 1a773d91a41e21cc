/*
 * Click handler that wraps the holder attachment's label and actions in one menu item and opens an
 * action menu dialog with the attachment's title and target. Clicks on items in the dialog go to a
 * nested listener built from this handler and the dialog.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.unicorn.protocol.attach.menu.ActionMenuItem;
import com.qiyukf.unicorn.ui.action.ActionMenuDialog;

import java.util.ArrayList;
import java.util.List;

final class ActionMenuHolder$1 implements View.OnClickListener {
    final ActionMenuHolder this$0;

    ActionMenuHolder$1(ActionMenuHolder holder) {
        this.this$0 = holder;
    }

    @Override
    public void onClick(View v) {
        // The dialog takes a list, so the single item is placed in a new one-element list.
        List<ActionMenuItem> items = new ArrayList<>();
        ActionMenuItem item = new ActionMenuItem();
        item.setLabel(this.this$0.attachment.getLabel());
        item.setActions(this.this$0.attachment.getActions());
        items.add(item);
        ActionMenuDialog dialog = new ActionMenuDialog(this.this$0.context, items, this.this$0.attachment.getTitle(), this.this$0.attachment.getTarget());
        dialog.setOnItemClickListener(new ActionMenuHolder$1$1(this, dialog));
        dialog.show();
    }
}
