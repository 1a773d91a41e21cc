/*
 * Confirm dialog with a title, a message, a cancel button and a confirm button, inflated from
 * dialog_common on a transparent window. Both buttons call onClick, which wraps the click in a
 * join point and sends it through the advice method, so the button handling in onClick_aroundBody0
 * runs only when NoDoubleClickUtils.isDoubleClick returns false. Cancel only dismisses; confirm
 * dismisses and then calls the DialogSureClick callback if one is set. The text setters can be
 * used before show because init runs in the constructor.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.util.fastclick.AspectTest;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogView extends Dialog implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance exists; every onClick builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private View contentView;
    private TextView tvTitle, tvContent, tvCannal, tvSure;
    DialogSureClick dialogSureClick;

    static {
        ajc$preClinit();
    }

    // Join point of onClick for the fast-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogView.java", DialogView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.tg.zhenxiangle.customview.dialog.DialogView",
                        "android.view.View", "v", "", "void"), 44);
    }

    public DialogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        // Inflated without a parent, so the root's layout params are not applied until
        // setContentView installs the view.
        contentView = getLayoutInflater().inflate(R.layout.dialog_common,
                null);

        tvTitle = contentView.findViewById(R.id.dialog_title_tv);
        tvContent = contentView.findViewById(R.id.dialog_content_tv);
        tvCannal = contentView.findViewById(R.id.dialog_cannal_tv);
        tvSure = contentView.findViewById(R.id.dialog_sure_tv);
        tvCannal.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        setContentView(contentView);

        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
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
    private static final void onClick_aroundBody1$advice(DialogView dialog, View v, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onClick_aroundBody0(dialog, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(DialogView dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.dialog_cannal_tv:
                dialog.dismiss();
                break;

            case R.id.dialog_sure_tv:
                // The dialog closes before the callback runs, and with no callback set confirm
                // behaves like cancel.
                dialog.dismiss();
                if (null != dialog.dialogSureClick) {
                    dialog.dialogSureClick.sureClick();
                }
                break;
            default:
                break;
        }

    }


    public DialogSureClick getDialogSureClick() {
        return dialogSureClick;
    }

    public void setDialogSureClick(DialogSureClick dialogSureClick) {
        this.dialogSureClick = dialogSureClick;
    }


    public void setContext(String content) {
        // tvContent exists from construction, so the message can be set before show.
        tvContent.setText(content);
    }

    public void setContextColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
