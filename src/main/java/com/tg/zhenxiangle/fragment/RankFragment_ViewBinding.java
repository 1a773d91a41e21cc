/*
 * Looks up the RankFragment's header views, list and refresh layout in the given view tree and
 * stores them on its fields. unbind clears them and may run only once. No click handlers are
 * attached, so the binding keeps no views of its own.
 */
package com.tg.zhenxiangle.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Each lookup throws if its id is missing from source or if the view found has a different type.
   */
  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.rlyt_left = Utils.findRequiredViewAsType(source, R.id.common_head_left, "field 'rlyt_left'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.common_head_right_tv, "field 'tvRight'", TextView.class);
    target.lvCashout = Utils.findRequiredViewAsType(source, R.id.withdrawrank_listview, "field 'lvCashout'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyt_left = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lvCashout = null;
    target.refreshLayout = null;
  }
}
