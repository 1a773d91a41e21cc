/*
 * Connects BindPhoneActivity's annotated fields and click methods to the views of its layout, and
 * undoes that link in unbind. The constructor looks up each required view in the source view and
 * casts it to the field's type. Where a method is bound, it attaches a DebouncingOnClickListener
 * that forwards the click to the activity. Every view that gets a listener is kept in its own
 * field so unbind can detach it; unbind then nulls the activity's fields and may run only once.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private BindPhoneActivity target;

    /**
     * These views hold click listeners and are kept only so unbind can remove them.
     */
    private View view2131231009;
    private View view2131230841;
    private View view2131231005;
    private View view2131231004;
    private View view2131231008;
    private View view2131231285;
    private View view2131231284;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // If the view is missing or of the wrong class, binding fails with an error that names the
        // field and method given in the description string.
        view = Utils.findRequiredView(source, R.id.login_submit, "field 'tvBindPhone' and method 'login'");
        target.tvBindPhone  = Utils.castView(view, R.id.login_submit, "field 'tvBindPhone'", TextView.class);
        view2131231009 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap on submit
        // does not fire login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // Views without a click method are only looked up and cast, so no reference to them is
        // stored here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_clear_username, "field 'tv_clearUser' and method 'clearuser'");
        target.tv_clearUser = Utils.castView(view, R.id.login_clear_username, "field 'tv_clearUser'", ImageView.class);
        view2131231005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearuser();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_clear_code, "field 'tv_clearcode' and method 'clearpass'");
        target.tv_clearcode = Utils.castView(view, R.id.login_clear_code, "field 'tv_clearcode'", ImageView.class);
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearpass();
            }
        });
        target.etUser = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'etUser'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_register_textview, "field 'tvRegister' and method 'register'");
        target.tvRegister = Utils.castView(view, R.id.login_register_textview, "field 'tvRegister'", TextView.class);
        view2131231008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_time, "field 'tv_login_time' and method 'getCode'");
        target.tv_login_time = Utils.castView(view, R.id.tv_login_time, "field 'tv_login_time'", TextView.class);
        view2131231285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });
        // These two ids bind only a click method, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.tv_login_clause, "method 'tv_login_clause'");
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.tv_login_clause();
        }
    });
        view = Utils.findRequiredView(source, R.id.common_head_left, "method 'back'");
            view2131230841 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.back();
        }
    });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call fails here instead of touching fields that were already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvBindPhone  = null;
        target.tv_title = null;
        target.tv_clearUser = null;
        target.tv_clearcode = null;
        target.etUser = null;
        target.etCode = null;
        target.tvRegister = null;
        target.tv_login_time = null;
        // Removing the listeners breaks the views' references back to the activity held by the
        // anonymous listener classes.
        view2131231009.setOnClickListener(null);
        view2131231009 = null;
        view2131231005.setOnClickListener(null);
        view2131231005 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        view2131231008.setOnClickListener(null);
        view2131231008 = null;
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
    }
}
