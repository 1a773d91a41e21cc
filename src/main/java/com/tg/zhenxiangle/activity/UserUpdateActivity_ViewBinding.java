/*
 * Binds UserUpdateActivity's header title and commit button, avatar, name edit box, name label and
 * invite-code label from a source view. It attaches debouncing click listeners that call right(),
 * back() and commit(). The one-argument constructor takes the decor view as the source, so it must
 * run after the content view is set. Each required lookup throws with the quoted field or method
 * name when a view is missing or of the wrong type. unbind nulls the six fields and detaches all
 * three listeners.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.customview.CircleImageView;

public class UserUpdateActivity_ViewBinding implements Unbinder {
  private UserUpdateActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View rightView;

  private View backView;

  private View commitView;

  @UiThread
  public UserUpdateActivity_ViewBinding(UserUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpdateActivity_ViewBinding(final UserUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tvTitle'", TextView.class);
    // The header button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.common_head_right_tv, "field 'tvRight' and method 'right'");
    target.tvRight = Utils.castView(view, R.id.common_head_right_tv, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_userupdate_photo, "field 'ivPhoto'", CircleImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_userupdate_username, "field 'etUsername'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_userupdate_username, "field 'tvUsername'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_userupdate_code, "field 'tvCode'", TextView.class);
    // The back button has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.common_head_left, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userupdate_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivPhoto = null;
    target.etUsername = null;
    target.tvUsername = null;
    target.tvCode = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
