/*
 * Binds ReviewActivity's annotated views by id from a root view, throwing if one is missing or has
 * the wrong type. The back area gets a debouncing listener that calls target.back. unbind clears
 * every bound field and the listener, and a second unbind throws.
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
import com.tg.zhenxiangle.customview.CustomListView;

import indi.liyi.viewer.ImageViewer;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View rlytBackView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlytBack' and method 'back'");
    target.rlytBack = Utils.castView(view, R.id.common_head_left, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.imagePreivew = Utils.findRequiredViewAsType(source, R.id.imagePreivew, "field 'imagePreivew'", ImageViewer.class);
    target.lvReview = Utils.findRequiredViewAsType(source, R.id.lv_review, "field 'lvReview'", CustomListView.class);
  }

  /**
   * Clearing target first makes a repeated call throw instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rlytBack = null;
    target.imagePreivew = null;
    target.lvReview = null;

    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
