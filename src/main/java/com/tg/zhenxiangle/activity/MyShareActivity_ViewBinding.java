/*
 * Links MyShareActivity's tab layout and frame layout fields to views in its layout and later
 * clears them. Each lookup fails if the id is absent or the view has another type, and the quoted
 * text names the field in the error.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.tg.zhenxiangle.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    target.tab_menu_share = Utils.findRequiredViewAsType(source, R.id.tab_menu_share, "field 'tab_menu_share'", CommonTabLayout.class);
    target.ftlt_info_share = Utils.findRequiredViewAsType(source, R.id.ftlt_info_share, "field 'ftlt_info_share'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later unbind call.
    this.target = null;

    target.tab_menu_share = null;
    target.ftlt_info_share = null;
  }
}
