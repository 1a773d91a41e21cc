/*
 * Stand-in for the chat SDK's bot quick-action bar: a button per action.
 */
package com.qiyukf.unicorn.ui.b;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class d {
    final Context c;
    public final LinearLayout view;

    public d(Context context, List<com.qiyukf.unicorn.f.a.c.c> actions) {
        c = context;
        view = new LinearLayout(context);
        for (com.qiyukf.unicorn.f.a.c.c action : actions) {
            TextView button = new TextView(context);
            button.setText(action.b());
            button.setOnClickListener(new d$1(this, action));
            view.addView(button);
        }
    }
}
