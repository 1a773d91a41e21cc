/*
 * Finds RecordIncomeFragment's list and refresh layout in the given root view and clears them
 * again on unbind. No listeners are attached, so unbind only drops references.
 */
package com.tg.zhenxiangle.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.R;

/**
 * Binds RecordIncomeFragment's income list and refresh layout; each id is required.
 */
public class RecordIncomeFragment_ViewBinding implements Unbinder {
  private RecordIncomeFragment target;

  @UiThread
  public RecordIncomeFragment_ViewBinding(RecordIncomeFragment target, View source) {
    // source must be the fragment's inflated root view; each lookup throws if its id is missing or
    // has another type.
    this.target = target;

    target.lvRecordincome = Utils.findRequiredViewAsType(source, R.id.lv_recordincome, "field 'lvRecordincome'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordIncomeFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecordincome = null;
    target.refreshLayout = null;
  }
}
