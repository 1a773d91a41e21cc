/*
 * Binds WebViewActivity's header back button, title text and ProgressWebView fields to views found
 * under a root view. It sends back-button clicks to target.back(), and unbind() reverses all of
 * this.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.customview.ProgressWebView;

public class WebViewActivity_ViewBinding implements Unbinder {

    private WebViewActivity target;

    /**
     * Kept so unbind() can remove the click listener after the target's own field has been set to
     * null.
     */
    private View headLeftView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so this form only finds the views once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlytBack' and method 'back'");
        target.rlytBack = Utils.castView(view, R.id.common_head_left, "field 'rlytBack'", RelativeLayout.class);
        headLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the
        // header calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_privacyagree, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind() fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytBack = null;
        target.tvTitle = null;
        target.webView = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
