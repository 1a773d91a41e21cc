/*
 * ButterKnife binder for ShareFragment: the constructor looks up the required tab_menu_share and
 * vp_share views in the inflated layout and assigns them to the fragment's fields, and unbind sets
 * both fields back to null.
 */
package com.tg.zhenxiangle.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tg.zhenxiangle.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    target.tab_menu_share = Utils.findRequiredViewAsType(source, R.id.tab_menu_share, "field 'tab_menu_share'", SlidingTabLayout.class);
    target.vp_share = Utils.findRequiredViewAsType(source, R.id.vp_share, "field 'vp_share'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // target is nulled on the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_menu_share = null;
    target.vp_share = null;
  }
}
