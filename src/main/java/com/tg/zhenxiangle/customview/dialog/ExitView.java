/*
 * Two-button dialog from dialog_exit on a transparent window sized to wrap its content. Clicks go
 * through onClick into the advice method, which drops a click when
 * NoDoubleClickUtils.isDoubleClick returns true. Otherwise onClick_aroundBody0 dismisses on
 * cancel, and on OK dismisses and then calls the DialogSureClick set through setDialogSureClick,
 * if there is one.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.util.fastclick.AspectTest;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExitView extends Dialog implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance exists; every onClick builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView tvContent, tvCannal, tvSure, tvTitle;
    private View contentView;
    DialogSureClick dialogSureClick;

    static {
        ajc$preClinit();
    }

    // Join point of onClick for the fast-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ExitView.java", ExitView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.tg.zhenxiangle.customview.dialog.ExitView",
                        "android.view.View", "v", "", "void"), 49);
    }

    public ExitView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        contentView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        setContentView(contentView);
        tvContent = contentView.findViewById(R.id.tv_dialog_info);
        tvCannal = contentView.findViewById(R.id.tv_dialog_cancel);
        tvSure = contentView.findViewById(R.id.tv_dialog_ok);
        tvCannal.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        setContentView(contentView);
        // WRAP_CONTENT width and height are written back with setAttributes, so the window takes
        // the layout's size instead of the default dialog width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores the click when it follows the previous one too quickly
    private static final void onClick_aroundBody1$advice(ExitView dialog, View v, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onClick_aroundBody0(dialog, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(ExitView dialog, View v, JoinPoint joinPoint) {
        // Ids other than the two buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_dialog_ok:
                // The dialog closes before the callback runs, and with no callback set OK behaves
                // like cancel.
                dialog.dismiss();
                if (null != dialog.dialogSureClick) {
                    dialog.dialogSureClick.sureClick();
                }
                break;
        }
    }
    public void setDialogSureClick(DialogSureClick dialogSureClick) {
        this.dialogSureClick = dialogSureClick;
    }
}
