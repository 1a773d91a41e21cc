/*
 * Screen for binding or rebinding the user's alipay account and for uploading a payment code
 * image. init builds the dialogs and the UI-thread handler, then sets which fields can be edited
 * from the cached user's bind state and modify count. An image upload runs on its own thread and
 * reports through updateHandler. A successful upload stores the parsed image in img, and its
 * submit name goes out with a first-time bind. A first bind and a rebind send different parameter
 * names to different endpoints. On success, both update the cached user, post UPDATE_USER_INFO and
 * close the screen. A rebind first needs a bound phone and a code screen that returns RESULT_OK
 * for request 100.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.DialogView;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.domain.UPDATELENGTH;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.ImageUpdate;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.oss.OSSAlibaba;
import com.tg.zhenxiangle.util.taskqueue.TaskQueueThread;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝界面
 */
public class BindAlipayActivity extends BaseActivity implements HttpCallbackListener {

    @BindView(R.id.common_head_title)
    TextView tv_title;
    @BindView(R.id.common_head_left)
    RelativeLayout rlytBack;
    @BindView(R.id.probar_bindalipay_updateimage)
    ProgressBar progressBar;
    @BindView(R.id.tv_bindalipay_updateimage)
    TextView tvUpdate;
    @BindView(R.id.common_head_right_tv)
    TextView tvEdit;
    @BindView(R.id.et_bindalipay_username)
    EditText etUsername;
    @BindView(R.id.et_bindalipay_account)
    EditText etAccount;
    @BindView(R.id.tv_bindalipay_commit)
    TextView tvCommit;

    /**
     * Filled from the code screen's "code" extra once request 100 returns RESULT_OK.
     */
    private String code = "";//支付宝不支持多次修改时，验证码
    private LoadView loadView;
    private Context mContext;
    private Thread updateThread;
    private int progress = 0;
    private Handler updateHandler;
    /**
     * Image from the last successful upload. While it is non-null, taps on the upload view are
     * ignored; when null, a first-time bind sends an empty alipayQrcode.
     */
    private ImageUpdate img;
    private DialogView dialogView;

    /**
     * What values for updateHandler: UPDATE shows progress, UPDATE_OVER carries the BaseResponse
     * from the upload thread, UPDATE_FAIL is handled as a no-op.
     */
    private static final int UPDATE = 1;
    private static final int UPDATE_OVER = 2;
    private static final int UPDATE_FAIL = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindalipay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Queues the OSS client setup on the shared task-queue thread rather than running it on
        // the UI thread.
        TaskQueueThread.getInstance().put(OSSAlibaba::initOSS);

        // initView goes first so that loadView and dialogView exist before any click handler uses
        // them.
        initView();
        initData();
        initHandler();
        // The user is read from preferences after the views are bound, so the field states below
        // reflect the saved bind state.
        initBindAlipay();
    }

    private void initView() {
        loadView = new LoadView(mContext);
        dialogView = new DialogView(mContext);
        tv_title.setText("绑定支付宝");
    }

    private void initBindAlipay() {
        User user = AppSpUtils.getUser();
        if (user.isBindAliPayAccount()) {
            // A bound account whose modify count is 1 gets read-only fields, and both the edit and
            // commit buttons are hidden, so no rebind can start from this screen.
            if (user.getAlipay_modify_count() == 1) { // 修改次数达到一次
                etUsername.setText(user.getReal_name());
                etAccount.setText(user.getAlipay_account());

                //已经绑定支付宝 设置不再显示修改按钮
                tvEdit.setVisibility(View.GONE);

                //已经绑定设置EditText不可编辑
                etUsername.setEnabled(false);
                etAccount.setEnabled(false);

                //已经绑定设置提交按钮隐藏
                tvCommit.setVisibility(View.GONE);
            } else {
                // With any other count the edit button stays visible with this label, and edit()
                // is the only route back to editable fields.
                tvEdit.setText("编辑");
                etUsername.setText(user.getReal_name());
                etAccount.setText(user.getAlipay_account());

                //已经绑定设置EditText不可编辑
                etUsername.setEnabled(false);
                etAccount.setEnabled(false);

                //已经绑定设置提交按钮隐藏
                tvCommit.setVisibility(View.GONE);
            }

        } else {
            //没有绑定支付宝 设置修改按钮隐藏
            tvEdit.setVisibility(View.GONE);

            //没有设置EditText可编辑
            etUsername.setEnabled(true);
            etAccount.setEnabled(true);

            // An unbound user starts with empty, editable fields and a visible commit button.
            etUsername.setText("");
            etAccount.setText("");

            //设置提交按钮显示
            tvCommit.setVisibility(View.VISIBLE);
        }

    }

    private void initHandler() {
        // The Handler takes the looper of the thread that runs init, the UI thread, so this
        // callback may touch views. Returning false lets Handler.handleMessage run afterwards.
        updateHandler = new Handler(message -> {
            switch (message.what) {
                case UPDATE:
                    tvUpdate.setText("正在上传");
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                    break;
                case UPDATE_OVER:
                    progressBar.setVisibility(View.GONE);
                    // Set by update() on the upload thread.
                    BaseResponse baseResponse = (BaseResponse) message.obj;
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    if (baseResponse.getStatusCode() == ResultCode.STATUS_SUCCESS) {
                        tvUpdate.setText("");
                        // A status of 200 means data carries an "uploadFile" JSON string holding an
                        // array; only its first entry is used as the payment code image.
                        List<ImageUpdate> imageUpdateList = JsonTools.parseJsonArray(baseResponse.getData().get("uploadFile").getAsString(), ImageUpdate.class);
                        // An empty array or a failed status resets img to null and restores the
                        // prompt, so the user can tap to upload again.
                        if (imageUpdateList.size() > 0) {
                            img = imageUpdateList.get(0);
                            if (img != null) {
                                // The uploaded image is loaded from its server name and becomes
                                // the upload view's background.
                                DisplayImageUtil.displayTarget(mContext, img.getServerFileName(), new SimpleTarget() {

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        // The target is raw-typed, so the resource arrives as
                                        // Object and is cast to Drawable.
                                        tvUpdate.setBackgroundDrawable((Drawable) resource);
                                    }
                                });
                            }

                        } else {
                            img = null;
                            tvUpdate.setText("上传收款码图片");
                        }
                    } else {
                        img = null;
                        tvUpdate.setText("上传收款码图片");
                    }

                    break;
                case UPDATE_FAIL:

                    break;
            }

            return false;
        });
    }

    private void initData() {
    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_bindalipay_help)
    public void help() {
        // Opens TaskListActivity with TYPE.help in the "data" extra.
        Intent intent = new Intent(this, TaskListActivity.class);
        intent.putExtra("data", TYPE.help);
        startActivity(intent);
    }

    @OnClick(R.id.common_head_right_tv)
    public void edit() {

        // A non-empty mobile counts as a bound phone. Without one, the dialog sends the user to
        // bind a phone instead of starting a rebind.
        if (AppSpUtils.getUser().getMobile().length() > 0) {
            dialogView.setTitle("温馨提示");
            dialogView.setContext("请正确填写支付宝真实姓名和支付宝账号，此次修改之后不可再修改?");
            dialogView.setDialogSureClick(new DialogSureClick() {
                @Override
                public void sureClick() {
                    // 跳转验证码界面
                    Intent intent = new Intent(mContext, CodeActivity.class);
                    // Request code 100 is matched in onActivityResult, which unlocks the fields
                    // when the result is RESULT_OK.
                    startActivityForResult(intent, 100);
                }
            });
            dialogView.show();
        } else {
            dialogView.setTitle("温馨提示");
            dialogView.setContext("修改支付宝需要先绑定手机号，是否去绑定手机号？");
            dialogView.setDialogSureClick(new DialogSureClick() {
                @Override
                public void sureClick() {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }
            });
            dialogView.show();
        }

    }

    @OnClick(R.id.tv_bindalipay_commit)
    public void commit() {
        // Both fields are trimmed and must be at least two characters; for example "张" is
        // rejected. The account must then pass the phone or email check on its untrimmed text.
        if (etUsername.getText().toString().trim().length() <= 1) {
            Toast.makeText(mContext, "姓名最少输入两个字！", Toast.LENGTH_SHORT).show();
            return;
        } else if (etAccount.getText().toString().trim().length() <= 1) {
            Toast.makeText(mContext, "账号最少7位！", Toast.LENGTH_SHORT).show();
            return;
        } else if (!(CommonUtil.checkPhone(etAccount.getText().toString()) || CommonUtil.checkEmail(etAccount.getText().toString()))) {
            Toast.makeText(mContext, "支付宝账号必须为邮箱或手机号，且已在支付宝注册！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each of the five callbacks below dismisses loadView, so the dialog closes whatever the
        // outcome.
        loadView.show();
        // The cached bind state picks the request: an unbound user posts to USER_BIND_ALIPAY, a
        // bound one posts to USER_BIND_UPDATE.
        if (!AppSpUtils.getUser().isBindAliPayAccount()) {
            getDataForBalipay();

        } else {
            getDataForAlipayUpdate();
        }
    }

    @OnClick(R.id.tv_bindalipay_updateimage)
    public void updateImage() {
        // Once an image has been uploaded, further taps do nothing.
        if (img == null) {
            Intent intent = new Intent(mContext, ImageUpdateActivity.class);
            intent.putExtra("data", UPDATELENGTH.BINDALIPAY.getLength());
            intent.putExtra("title", "上传收款码图片");
            // Request code 1 is matched below together with a result code of 1 from the picker.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // The "data" extra holds a JSON array of PhotoChoose. An empty array starts no upload.
            List<PhotoChoose> pathList = JsonTools.parseJsonArray(data.getStringExtra("data"), PhotoChoose.class);
            if (pathList.size() > 0) {
                update(pathList);
            }
        }

        // 验证码校验通过后允许重新绑定支付宝
        if (resultCode == RESULT_OK && requestCode == 100) {
            // After the code check, the fields open empty, commit is relabelled and edit is
            // hidden. Because the user is still bound, commit sends this rebind to the update
            // endpoint.
            code = data.getStringExtra("code");
            //设置EditText可编辑
            etUsername.setEnabled(true);
            etAccount.setEnabled(true);
            etUsername.setHint("请输入新的真实姓名");
            etAccount.setHint("请输入新的支付宝账号");

            etUsername.setText("");
            etAccount.setText("");

            //设置提交按钮显示
            tvCommit.setText("重绑支付宝");
            tvCommit.setVisibility(View.VISIBLE);

            tvEdit.setVisibility(View.GONE);
        }
    }

    private void update(List<PhotoChoose> list) {
        // The OSS upload call returns its result directly, so it runs on a new thread and hands
        // the response to the UI thread through updateHandler.
        updateThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // UPDATE is sent first, so the progress bar shows before the upload starts.
                updateHandler.sendEmptyMessage(UPDATE);
                // Uploads the chosen images to the shared bucket under the "alipay_review" prefix.
                BaseResponse baseResponse = OSSAlibaba.uploadImageForOSS(OSSAlibaba.bucketName, "alipay_review", list);
                Message msg = new Message();
                msg.what = UPDATE_OVER;
                msg.obj = baseResponse;
                updateHandler.sendMessage(msg);
            }
        });
        updateThread.start();
    }

    public void getDataForAlipayUpdate() {
        try {
            // HttpHelper URL-encodes the values, so Chinese names arrive encoded.
            String real_name = etUsername.getText().toString();
            String aliPayAccount = etAccount.getText().toString();
            HashMap<String, String> parames = new HashMap<>();
            // The update endpoint takes snake_case keys, while the first-time bind uses camelCase
            // ones, and the two must not be swapped.
            parames.put("real_name", real_name);
            parames.put("alipay_account", aliPayAccount);
            // REQUEST_CODE_DEFAULT is one of the two codes that onSuccess accepts as a bind
            // result.
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.USER_BIND_UPDATE, parames, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDataForBalipay() {
        try {
            HashMap<String, String> parames = new HashMap<>();
            String real_name = etUsername.getText().toString();
            String aliPayAccount = etAccount.getText().toString();
            parames.put("realName", real_name);
            parames.put("alipayAccount", aliPayAccount);
            // When no image has been uploaded, an empty string is sent in place of a submit file
            // name.
            parames.put("alipayQrcode", img == null ? "" : img.getSubmitFileName());
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_MINE_BINDALIPAY), Apis.USER_BIND_ALIPAY, parames, BindAlipayActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(RequestInfo info, Object baseResponse) {
        loadView.dismiss();
        BaseResponse response = (BaseResponse) baseResponse;
        // Both bind paths end the same way: the cached user is marked bound and given the account
        // text from the field.
        if (info.getRequestCode() == RequestCode.REQUEST_MINE_BINDALIPAY || info.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            User userNew = AppSpUtils.getUser();
            userNew.setBindAliPayAccount(true);
            userNew.setAlipay_account(etAccount.getText().toString());
            AppSpUtils.saveUser(userNew);
            // Posts an event so other subscribers can reload user info before this screen closes.
            EventBus.getDefault().post(new MessageEvent("UPDATE_USER_INFO"));

            finish();
        }
    }

    @Override
    public void onFailure(RequestInfo info, Object baseResponse) {
        loadView.dismiss();
        // Unlike the callbacks below, a failure delivers a BaseResponse, and its message is shown.
        // The screen stays open so the user can retry.
        BaseResponse response = (BaseResponse) baseResponse;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo info, String token_invalid_Message) {
        loadView.dismiss();
        Toast.makeText(mContext, token_invalid_Message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo info, String error_Message) {
        loadView.dismiss();
        Toast.makeText(mContext, error_Message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo info, String timeout_Message) {
        loadView.dismiss();
        Toast.makeText(mContext, timeout_Message, Toast.LENGTH_SHORT).show();
    }
}
