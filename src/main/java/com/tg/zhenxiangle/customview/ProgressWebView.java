/*
 * WebView that adds a horizontal ProgressBar as a child view and updates it from WebChromeClient
 * progress callbacks.
 */
package com.tg.zhenxiangle.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tg.zhenxiangle.util.ScreenUtils;

/**
 * WebView with a thin progress bar along its top edge that hides once a page has fully loaded.
 */
public class ProgressWebView extends WebView {
    public ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView layout params with x 0 and y 0 pin the bar to the top-left corner: full width
        // and 3 dp tall.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 3), 0, 0));
        addView(progressbar);
        // A later setWebChromeClient call on this view replaces this client, and the bar then
        // stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a value of exactly 100 hides the bar. Any lower value, such as 30 when a
                // new page starts, shows it again.
                progressbar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
