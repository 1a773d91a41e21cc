/*
 * Shows the signed-in user's profile and sends a new user name to the server. On start it shows a
 * LoadView and requests user info, whose response fills the avatar, name and invite code. Both
 * commit actions reject an empty edit box, then show the LoadView and send the update. Any other
 * successful response is treated as that update: the typed name moves into the label, is saved
 * into the stored User, and an EventBus event is posted. The four failure callbacks dismiss the
 * LoadView and toast the message.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.CircleImageView;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateActivity extends BaseActivity implements HttpCallbackListener {
    /**
     * Created once in initView and shown before each request. Every callback dismisses it.
     */
    private LoadView loadView;
    private Context mContext;
    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.common_head_right_tv)
    TextView tvRight;

    @BindView(R.id.iv_userupdate_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.et_userupdate_username)
    EditText etUsername;
    @BindView(R.id.tv_userupdate_username)
    TextView tvUsername;
    @BindView(R.id.tv_userupdate_code)
    TextView tvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userupdate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        initView();
        initData();
    }

    private void initData() {
        // init runs initView first, so loadView exists here.
        loadView.show();
        getDataForInfo();
    }

    private void initView() {
        tvTitle.setText("个人信息");
        if (loadView == null) {
            loadView = new LoadView(mContext);
        }
        tvRight.setText(getString(R.string.str_userupdate_commit));
        // The header commit button starts hidden; right() hides it again after sending.
        tvRight.setVisibility(View.GONE);


    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        BaseResponse response = (BaseResponse) o;
        loadView.dismiss();
        // REQUEST_CODE_USERINFO marks the info fetch; any other code is taken as the name update
        // sent with REQUEST_CODE_DEFAULT.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_USERINFO) {
            User user = JsonTools.parseModel(response.getData().get("user").toString(), User.class);
            DisplayImageUtil.displayImageDefault(ivPhoto, user.getAvatar(), R.mipmap.icon_default_man);
            tvUsername.setText(user.getUser_name());
            tvCode.setText(user.getInviteCode());
        } else {
            // closeUserEdit runs first so tvUsername holds the typed text before it is read back.
            // For example, typing "new" sets the label to "new", clears the box, and then "new" is
            // saved as the user name.
            closeUserEdit();
            User user = AppSpUtils.getUser();
            user.setUser_name(tvUsername.getText().toString());
            AppSpUtils.saveUser(user);
            // Subscribers can react to "UPDATE_USER_INFO" by reloading the saved user.
            EventBus.getDefault().post(new MessageEvent("UPDATE_USER_INFO"));
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the edit box back to the read-only label, moves the typed text into it, clears the box
     * and hides the keyboard.
     */
    private void closeUserEdit() {
        tvUsername.setVisibility(View.VISIBLE);
        etUsername.setVisibility(View.GONE);
        tvUsername.setText(etUsername.getText());
        etUsername.setText("");
        hideSoftKeyboard();
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        loadView.dismiss();
        BaseResponse response = (BaseResponse) o;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String s) {
        loadView.dismiss();
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo requestInfo, String s) {
        loadView.dismiss();
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String s) {
        loadView.dismiss();
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the edit box's text as userName. The reply reaches onSuccess with the default request
     * code and takes the update branch.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", etUsername.getText().toString());
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_UPDATE, map, this);
    }

    /**
     * Sends no parameters; the reply's "user" object is parsed into a User.
     */
    public void getDataForInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERINFO), Apis.USER_USERINFO, map, this);
    }

    @OnClick(R.id.common_head_right_tv)
    public void right() {
        // An empty name is refused with a toast, before the LoadView or any request starts.
        if (etUsername.getText().toString().equals("")) {
            Toast.makeText(mContext, getString(R.string.str_userupdate_nonename), Toast.LENGTH_SHORT).show();
            return;
        }
        loadView.show();
        getData();
        tvRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_userupdate_commit)
    public void commit() {
        right();
    }


}
