/*
 * Connects PrivacyAgreeActivity's back button, title and web view fields to their views, and sends
 * clicks on the back button to the activity's back method. unbind clears the three fields and
 * removes the click listener, so the button no longer calls into the released activity.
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

public class PrivacyAgreeActivity_ViewBinding implements Unbinder {
  private PrivacyAgreeActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View rlytBackClick;

  @UiThread
  public PrivacyAgreeActivity_ViewBinding(PrivacyAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAgreeActivity_ViewBinding(final PrivacyAgreeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both the field and the click binding, which is why the
    // error text describes both.
    view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlytBack' and method 'back'");
    target.rlytBack = Utils.castView(view, R.id.common_head_left, "field 'rlytBack'", RelativeLayout.class);
    rlytBackClick = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps do not call back many times.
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
    PrivacyAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytBack = null;
    target.tvTitle = null;
    target.webView = null;

    rlytBackClick.setOnClickListener(null);
    rlytBackClick = null;
  }
}
