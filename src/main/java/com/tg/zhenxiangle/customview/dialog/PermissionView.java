/*
 * A permission dialog that cannot be cancelled, listing PermissionModel items through
 * DialogPermissionAdapter and offering one action button. setBtbText picks the button's text,
 * click handler and whether the description shows. The constructor builds the whole view, so
 * setBtbText works at any point after construction, before or after show.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.DialogPermissionAdapter;
import com.tg.zhenxiangle.model.bean.PermissionModel;

import java.util.ArrayList;
import java.util.List;

public class PermissionView extends Dialog {

    private Context mContext;

    private ListView lvPermission;
    private TextView tvReload;
    private TextView tvDesc; //提示语

    private View view;
    public DialogPermissionAdapter mAdapter;

    private List<PermissionModel> data;

    /**
     * 1 shows the re-authorize text without the description, and 2 shows the go-enable text with
     * it. Any other value keeps the previous text and visibility.
     */
    private int status = 1;
    private View.OnClickListener onClickListener;


    public PermissionView(Context context) {
        super(context);
        mContext = context;
        mAdapter = new DialogPermissionAdapter(mContext);
        // Created before init so the adapter is given a non-null list.
        data = new ArrayList<>();
        init(context);
    }


    private void init(Context context) {
        // Neither the back key nor a touch outside closes the dialog; it has to be dismissed in
        // code.
        setCancelable(false); //禁止返回键取消
        setCanceledOnTouchOutside(false);
        view = getLayoutInflater().inflate(R.layout.dialog_permission, null);
        lvPermission = view.findViewById(R.id.lv_dialog_permission);
        tvReload = view.findViewById(R.id.tv_dialog_permission_reload);
        tvDesc = view.findViewById(R.id.tv_dialog_permission_des);

        mAdapter.setItems(data);
        lvPermission.setAdapter(mAdapter);
        setContentView(view);
        // A transparent window leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void show() {
        super.show();
    }

    public void setBtbText(int status, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // The listener is attached before the switch, so it applies even when the status matches
        // no case.
        tvReload.setOnClickListener(this.onClickListener);
        this.status = status;
        switch (this.status) {
            case 1:  //重新授权，不显示说明
                tvReload.setText("重新授权");
                tvDesc.setVisibility(View.GONE);
                break;
            case 2: //前往开启，显示说明
                tvReload.setText("前往开启");
                tvDesc.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
