/*
 * Dialog from dialog_kefu that shows a contact number stored through AppSpUtils under the key "QQ"
 * and offers to open a chat with it. show reads the stored value again each time the dialog
 * appears, so a value saved after construction is still shown. Clicks pass the same fast-click
 * check as the other dialogs. The add button first starts an ACTION_VIEW intent for a
 * custom-scheme URI built from the stored value and then dismisses, while cancel only dismisses.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.fastclick.AspectTest;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KefuView extends Dialog implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance exists; every onClick builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView tvAddFriend, tvCancel, tvKefu;
    private View contentView;
    /**
     * Kept so that addQQFriend can start the chat activity and show the failure toast.
     */
    private Context mContext;

    static {
        ajc$preClinit();
    }

    // Join point of onClick for the fast-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("KefuView.java", KefuView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.tg.zhenxiangle.customview.dialog.KefuView",
                        "android.view.View", "v", "", "void"), 56);
    }

    public KefuView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        contentView = getLayoutInflater().inflate(R.layout.dialog_kefu, null);
        setContentView(contentView);
        tvCancel = contentView.findViewById(R.id.tv_dialog_kefu_cancel);
        tvAddFriend = contentView.findViewById(R.id.tv_dialog_kefu_addfriend);
        tvKefu = contentView.findViewById(R.id.tv_kefu_qq);
        tvCancel.setOnClickListener(this);
        tvAddFriend.setOnClickListener(this);
        setContentView(contentView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        super.show();
        // Read at each show rather than in init, so the text follows the latest stored value.
        tvKefu.setText(StringUtils.formatString(R.string.str_qq, AppSpUtils.getStringValue("QQ")));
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
    private static final void onClick_aroundBody1$advice(KefuView dialog, View v, JoinPoint joinPoint,
            AspectTest aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onClick_aroundBody0(dialog, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(KefuView dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_dialog_kefu_cancel:
                dialog.dismiss();
                break;

            case R.id.tv_dialog_kefu_addfriend:
                // The launch is tried before dismissing, and the dialog closes whether or not the
                // launch worked, since addQQFriend catches its own errors.
                dialog.addQQFriend();
                dialog.dismiss();
                break;
        }
    }

    private void addQQFriend() {
        try {
            String uri = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppSpUtils.getStringValue("QQ");
            // With no app registered for this URI scheme, startActivity throws
            // ActivityNotFoundException, which the catch below handles.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is printed and answered with a short toast; nothing is rethrown to the
            // click handler.
            Toast.makeText(mContext, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
