/*
 * Stand-in for the chat SDK's message view holder: create() makes the view (a layout, or a plain
 * vertical list of rows), bind() shows a message in it.
 */
package com.qiyukf.unicorn.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    public Context context;
    public IMMessage message;
    public View view;
    private MsgAdapter adapter;

    public View create(Context context, MsgAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        ToastUtils2.context = context.getApplicationContext();
        int layout = getContentResId();
        if (layout == 0) {
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            view = rows;
        } else {
            view = LayoutInflater.from(context).inflate(layout, null);
        }
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        if (getContentResId() == 0) {
            ((LinearLayout) view).removeAllViews();
        }
        bindContentView();
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** 0: the rows are added with addRow(). */
    protected int getContentResId() {
        return 0;
    }

    protected void inflateContentView() {
    }

    protected abstract void bindContentView();

    protected TextView addRow(CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setOnClickListener(listener);
        ((LinearLayout) view).addView(row);
        return row;
    }
}
