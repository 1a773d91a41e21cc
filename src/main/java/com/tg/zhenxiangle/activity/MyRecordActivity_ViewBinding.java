/*
 * Attaches MyRecordActivity's tab bar and pager fields to their views in the layout, and clears
 * both on unbind.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tg.zhenxiangle.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    // The window's decor view is the search root when no other view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout is missing its id or the view has a different type, so both
    // views must exist in activity_myrecord.
    target.tab_menu_record = Utils.findRequiredViewAsType(source, R.id.tab_menu_record, "field 'tab_menu_record'", SlidingTabLayout.class);
    target.vp_record = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp_record'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordActivity target = this.target;
    // Unbinding twice throws; the first call sets the target to null before clearing both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_menu_record = null;
    target.vp_record = null;
  }
}
