/*
 * Stand-in for the chat SDK's chat screen: shows the title and the consult source; opening it
 * reads every message, so the unread count drops to 0.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;

public class ServiceMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String source = getIntent().getStringExtra("source");
        setTitle(title);
        TextView view = new TextView(this);
        view.setText(source == null ? title : title + "\n来自：" + source);
        setContentView(view);
        Unicorn.setUnreadCount(0);
    }
}
