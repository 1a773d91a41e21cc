/*
 * Finds RecordOutlayFragment's refresh layout and list under the fragment's root view and nulls
 * both on unbind. Nothing else is wired here, since neither view gets a listener.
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
 * Binds RecordOutlayFragment's refresh layout and withdrawal list; each id is required.
 */
public class RecordOutlayFragment_ViewBinding implements Unbinder {
  private RecordOutlayFragment target;

  @UiThread
  public RecordOutlayFragment_ViewBinding(RecordOutlayFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing from source or is not of
    // the expected class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvRecorDoutlay = Utils.findRequiredViewAsType(source, R.id.lv_recordoutlay, "field 'lvRecorDoutlay'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordOutlayFragment target = this.target;
    // Nulling target first turns any later unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvRecorDoutlay = null;
  }
}
