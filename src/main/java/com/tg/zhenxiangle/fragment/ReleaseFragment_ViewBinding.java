/*
 * ButterKnife binder for ReleaseFragment: the constructor finds the required lv_release view in
 * the inflated layout and assigns it to the fragment's field, and unbind clears that field.
 */
package com.tg.zhenxiangle.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  @UiThread
  public ReleaseFragment_ViewBinding(ReleaseFragment target, View source) {
    this.target = target;

    target.lvRelease = Utils.findRequiredViewAsType(source, R.id.lv_release, "field 'lvRelease'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRelease = null;
  }
}
