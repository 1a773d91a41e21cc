/*
 * Binds CodeActivity's four view fields and its back click to the layout, and releases them in
 * unbind. The constructor looks up each required view in the source and fails on a missing id or a
 * wrong type. It attaches a DebouncingOnClickListener only to the header's left view and keeps
 * that view so unbind can remove the listener. unbind nulls the fields and throws if it is called
 * a second time.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lkx.library.CodeEditView;
import com.tg.zhenxiangle.R;

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    /**
     * The only view given a listener here, stored so unbind can remove it.
     */
    private View view2131230841;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeActivity_ViewBinding(final CodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlyt_left' and method 'back'");
        target.rlyt_left = Utils.castView(view, R.id.common_head_left, "field 'rlyt_left'", RelativeLayout.class);
        view2131230841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.common_head_right_tv, "field 'tvRight'", TextView.class);
        // tvCode gets no listener here; its click handler is set in CodeActivity.initView.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code_code, "field 'tvCode'", TextView.class);
        target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", CodeEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlyt_left = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvCode = null;
        target.codeEditView = null;

        view2131230841.setOnClickListener(null);
        view2131230841 = null;
    }
}
