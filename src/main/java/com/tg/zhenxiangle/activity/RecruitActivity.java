/*
 * Shows the user's promotion QR code. init asks for the code and refresh asks for a new one; both
 * replies go to showQr, which loads the image and sets it as the picture for the WeChat share
 * dialog. Only the first reply fills the invite code text, and the activity also listens for the
 * share outcome and reports it with a toast.
 */
package com.tg.zhenxiangle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.ShareWechatView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

/**
 * 招募合伙人：推广二维码，可刷新、分享到微信
 */
public class RecruitActivity extends BaseActivity implements HttpCallbackListener, View.OnClickListener, UMShareListener {

    private TextView tvInviteCode;
    private ImageView ivQr;
    private ShareWechatView shareWechatView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.common_head_title)).setText(R.string.str_mine_recruit);
        findViewById(R.id.common_head_left).setOnClickListener(this);
        findViewById(R.id.tv_recruit_refresh).setOnClickListener(this);
        findViewById(R.id.tv_recruit_share).setOnClickListener(this);
        tvInviteCode = findViewById(R.id.tv_recruit_invitecode);
        ivQr = findViewById(R.id.iv_recruit_qr);
        shareWechatView = new ShareWechatView(this, this, this);
        getData(Apis.USER_PROMOTION_CODE, RequestCode.REQUEST_CODE_DEFAULT);
    }

    private void getData(String url, int requestCode) {
        HttpHelper.getInstance(this).request(TAG, new RequestInfo(requestCode), url, new HashMap<>(), this);
    }

    private void showQr(String url) {
        // One URL drives both the image on screen and the share image, so the shared picture is
        // always the one last shown.
        DisplayImageUtil.displayImageNoCrop(ivQr, url);
        shareWechatView.setImage(new UMImage(this, url));
    }

    @Override
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped, so a quick double tap
        // cannot send two refresh requests or open the share dialog twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.common_head_left:
                back();
                break;
            case R.id.tv_recruit_refresh:
                getData(Apis.USER_PROMOTION_CODE_REFRESH, RequestCode.REQUEST_RESET_SHARECODE);
                break;
            case R.id.tv_recruit_share:
                shareWechatView.show();
                break;
        }
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        BaseResponse response = (BaseResponse) o;
        // A refresh reply only shows its message and leaves the invite code text as it was; the
        // first reply fills that text.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_RESET_SHARECODE) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            tvInviteCode.setText(StringUtils.formatString(R.string.str_recruit_invitecode, response.getData().get("inviteCode").getAsString()));
        }
        // Both replies must carry androidPromotionCode, so the QR view and the share image update
        // for either one.
        showQr(response.getData().get("androidPromotionCode").getAsString());
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        Toast.makeText(this, ((BaseResponse) o).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo requestInfo, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String msg) {
        // Unlike the other failures, an invalid token closes the screen after the toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Nothing happens when sharing starts; only the outcome is reported.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
