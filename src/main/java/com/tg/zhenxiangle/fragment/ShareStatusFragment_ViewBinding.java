/*
 * Gives ShareStatusFragment its refresh layout and task list from the root view passed in, and
 * releases them on unbind. The binding sets no listeners, so unbind only clears the two fields.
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
 * Binds ShareStatusFragment's refresh layout and task list; each id is required.
 */
public class ShareStatusFragment_ViewBinding implements Unbinder {
  private ShareStatusFragment target;

  @UiThread
  public ShareStatusFragment_ViewBinding(ShareStatusFragment target, View source) {
    this.target = target;

    // Missing ids or a wrong view class fail here at once with an error naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvShareStatus = Utils.findRequiredViewAsType(source, R.id.lv_share_status, "field 'lvShareStatus'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStatusFragment target = this.target;
    // After the first unbind, target is null, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvShareStatus = null;
  }
}
