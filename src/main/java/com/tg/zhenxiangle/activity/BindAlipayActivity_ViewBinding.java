/*
 * Butter Knife binding for BindAlipayActivity. The constructor finds each required view in the
 * source hierarchy, assigns it to the activity's field and attaches debouncing click listeners
 * that call back, updateImage, edit, commit and help. Each view with a listener is also kept in a
 * field here so that unbind can detach it. unbind nulls the activity's view fields and listeners,
 * and calling it a second time throws.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private BindAlipayActivity target;

  private View rlytBackListenedView;

  private View helpListenedView;

  private View tvUpdateListenedView;

  private View tvEditListenedView;

  private View tvCommitListenedView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Binding against the decor view lets ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlytBack' and method 'back'");
    target.rlytBack = Utils.castView(view, R.id.common_head_left, "field 'rlytBack'", RelativeLayout.class);
    rlytBackListenedView = view;
    // The debouncing listener drops clicks that come before the last accepted click has been
    // posted through, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.probar_bindalipay_updateimage, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_bindalipay_updateimage, "field 'tvUpdate' and method 'updateImage'");
    target.tvUpdate = Utils.castView(view, R.id.tv_bindalipay_updateimage, "field 'tvUpdate'", TextView.class);
    tvUpdateListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_head_right_tv, "field 'tvEdit' and method 'edit'");
    target.tvEdit = Utils.castView(view, R.id.common_head_right_tv, "field 'tvEdit'", TextView.class);
    tvEditListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_bindalipay_username, "field 'etUsername'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_bindalipay_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bindalipay_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_bindalipay_commit, "field 'tvCommit'", TextView.class);
    tvCommitListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // help has a listener but no field, so unbind only detaches this view.
    view = Utils.findRequiredView(source, R.id.tv_bindalipay_help, "method 'help'");
    helpListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    // The target is checked before anything is cleared, so a repeated unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rlytBack = null;
    target.progressBar = null;
    target.tvUpdate = null;
    target.tvEdit = null;
    target.etUsername = null;
    target.etAccount = null;
    target.tvCommit = null;

    // Detaching the listeners drops the inner classes' hold on the activity, and each view
    // reference is then nulled.
    rlytBackListenedView.setOnClickListener(null);
    rlytBackListenedView = null;
    tvUpdateListenedView.setOnClickListener(null);
    tvUpdateListenedView = null;
    tvEditListenedView.setOnClickListener(null);
    tvEditListenedView = null;
    tvCommitListenedView.setOnClickListener(null);
    tvCommitListenedView = null;
    helpListenedView.setOnClickListener(null);
    helpListenedView = null;
  }
}
