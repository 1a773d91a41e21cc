/*
 * A dialog that collects a real name, optionally with an Alipay account, and submits it through
 * HttpHelper to the caller's HttpCallbackListener. showRealName hides the account field and
 * showBindAlipay shows it. Both clear the fields, set the title and show the dialog. The commit
 * button uses that visibility to choose the request. A name needs at least two characters and the
 * account at least one. The dialog closes before the request is sent, so the response is handled
 * only by the supplied listener.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;

import java.util.HashMap;

public class RealNameView extends Dialog implements TextView.OnEditorActionListener {

    EditText etName;
    EditText etAlipay;
    private TextView tvCommit;
    Context mContext;
    /**
     * Request tag for every call made from this dialog.
     */
    private String TAG = "RealName";
    private TextView tvTitle;

    /**
     * Receives the results of both requests; the dialog itself handles no response.
     */
    private HttpCallbackListener httpCallbackListener;

    public RealNameView(@NonNull Context context, HttpCallbackListener httpCallbackListener) {
        super(context);
        this.mContext = context;
        this.httpCallbackListener = httpCallbackListener;
        init(context);
    }

    private void init(Context context) {
        View view = getLayoutInflater().inflate(R.layout.dialog_realname, null);
        etName = view.findViewById(R.id.et_dialog_realname_name);
        // Both fields send editor actions to onEditorAction.
        etName.setOnEditorActionListener(this);
        etAlipay = view.findViewById(R.id.et_dialog_realname_bindalipay);
        etAlipay.setOnEditorActionListener(this);
        tvCommit = view.findViewById(R.id.tv_dialog_realname_commit);
        tvTitle = view.findViewById(R.id.tv_realname_title);

        setContentView(view);

        WindowManager.LayoutParams windowLp = getWindow().getAttributes();
        // Both dimensions wrap the content, over a transparent window background.
        windowLp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowLp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // In name-only mode, "王" (length 1) shows the toast and keeps the dialog open,
                // while "王五" (length 2) dismisses it and sends the real-name request.
                if (etAlipay.getVisibility() == View.GONE) { // 只有填写真实姓名的情况
                    if (etName.getText().toString().length() > 1) {
                        // Dismissing does not clear the fields, so the request still reads the
                        // entered text.
                        dismiss();
                        getData();
                    } else {
                        Toast.makeText(mContext, "姓名最少输入两个字！", Toast.LENGTH_SHORT).show();
                    }
                }
                // Bind mode checks the name first, so a short name is reported even when the
                // account is also empty.
                if (etAlipay.getVisibility() == View.VISIBLE) { // 填写真实姓名和支付宝
                    if (etName.getText().toString().length() > 1) {
                        if (etAlipay.getText().toString().length() > 0) {
                            dismiss();
                            getDataForBalipay();
                        } else {
                            Toast.makeText(mContext, "支付宝账号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "姓名最少输入两个字！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Both fields are reset so an earlier entry is not sent again.
     */
    public void showBindAlipay() {  //通過支付寶提現
        etAlipay.setVisibility(View.VISIBLE);
        etAlipay.setText("");
        etName.setText("");
        tvTitle.setText("绑定支付宝");
        show();
    }

    public void showRealName() { //提现时填写真实名称弹窗
        // Hiding the account field is what routes commit to getData.
        etAlipay.setVisibility(View.GONE);
        etAlipay.setText("");
        etName.setText("");
        tvTitle.setText("为提现成功，请填写真实姓名来效验");
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Sends name and account under the REQUEST_MINE_BINDALIPAY code to USER_BIND_ALIPAY.
     */
    public void getDataForBalipay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", etName.getText().toString());
        params.put("alipayAccount", etAlipay.getText().toString());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_MINE_BINDALIPAY), Apis.USER_BIND_ALIPAY, params, httpCallbackListener);

    }

    /**
     * 填写真实姓名数据
     */
    public void getData() {
        // Sends only the name, under REQUEST_REALNAME.
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", etName.getText().toString());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_REALNAME), Apis.USER_WITHDRAW_REALNAME, params, httpCallbackListener);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action from either field, whatever its id and whichever mode is shown, sends
        // the Alipay bind request with the current text. Returning true marks the action as
        // handled.
        getDataForBalipay();
        return true;
    }
}
