/*
 * Stand-in for the chat SDK's image preview screen: shows which of the given image addresses is
 * open (no image loading).
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class UrlImagePreviewActivity extends Activity {
    public static void start(Context context, ArrayList<String> urls, int position) {
        context.startActivity(new Intent(context, UrlImagePreviewActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        TextView view = new TextView(this);
        view.setText((position + 1) + "/" + urls.size() + "\n" + urls.get(position));
        setContentView(view);
    }
}
