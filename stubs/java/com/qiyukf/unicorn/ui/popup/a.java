/*
 * Stand-in for the chat SDK's "more" menu: the anchor drops down a popup of entries and dims the
 * screen; an entry closes it and goes to the callback.
 */
package com.qiyukf.unicorn.ui.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class a {
    private final Activity activity;
    final View e;
    PopupWindow f;
    final Callback g;

    public a(Activity activity, View anchor, List<b> entries, Callback callback) {
        this.activity = activity;
        e = anchor;
        g = callback;
        if (!entries.isEmpty()) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            for (b entry : entries) {
                TextView row = new TextView(activity);
                row.setText(entry.type.text);
                row.setOnClickListener(new a$3(this, entry));
                list.addView(row);
            }
            f = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            f.setOnDismissListener(() -> access$2600(this, 1F));
        }
        anchor.setOnClickListener(new a$1(this));
    }

    /** Closes the popup. */
    public void a() {
        f.dismiss();
    }

    /** Dims the screen behind the popup (1 = not dimmed). */
    static void access$2600(a menu, float alpha) {
        WindowManager.LayoutParams params = menu.activity.getWindow().getAttributes();
        params.alpha = alpha;
        menu.activity.getWindow().setAttributes(params);
    }

    public interface Callback {
        void a(b entry);
    }
}
