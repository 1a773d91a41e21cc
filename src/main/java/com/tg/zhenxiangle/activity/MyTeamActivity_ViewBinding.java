/*
 * Binds MyTeamActivity's SlidingTabLayout and ViewPager fields to their views and nulls them on
 * unbind. A missing or wrongly typed view makes the lookup fail, and the quoted field name appears
 * in the message.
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

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.tab_menu_team = Utils.findRequiredViewAsType(source, R.id.tab_menu_team, "field 'tab_menu_team'", SlidingTabLayout.class);
    target.vp_team = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vp_team'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_menu_team = null;
    target.vp_team = null;
  }
}
