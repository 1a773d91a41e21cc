/*
 * Connects WithdrawActivity's header back button, title, right-hand text and withdrawal list
 * fields to views under a root view. It routes back-button clicks to target.back() and undoes the
 * wiring in unbind().
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;

public class WithdrawActivity_ViewBinding implements Unbinder {

    private WithdrawActivity target;

    /**
     * Kept so unbind() can detach the click listener after the activity's field has been set to
     * null.
     */
    private View headLeftView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Takes the decor view as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlyt_left' and method 'back'");
        target.rlyt_left = Utils.castView(view, R.id.common_head_left, "field 'rlyt_left'", RelativeLayout.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.common_head_right_tv, "field 'tvRight'", TextView.class);
        target.lvWithdraw = Utils.findRequiredViewAsType(source, R.id.withdraw_listview, "field 'lvWithdraw'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A repeated unbind() throws here. The target is set to null before its fields are
        // cleared, so the binding stops referencing the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlyt_left = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.lvWithdraw = null;

        // Removes the debounced listener, which captures the activity, from the header view.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
