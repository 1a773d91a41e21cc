/*
 * A dialog for sharing an image to WeChat chat or WeChat Moments through the Umeng share SDK, with
 * the layout's link option hidden. Each tap first dismisses the dialog and then acts on the chosen
 * option. The image must be set with setImage before a tap. The activity and listener given to the
 * constructor are passed to ShareAction, which reports the outcome through that listener.
 */
package com.tg.zhenxiangle.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareWechatView extends Dialog implements View.OnClickListener {

    LinearLayout llytWechat;
    LinearLayout llytFriend;
    LinearLayout llytQr;

    private Context mContext;
    private Activity activity;
    private UMImage image;
    /**
     * Receives the share outcome from ShareAction.
     */
    private UMShareListener shareListener;

    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each branch dismisses before acting, so the dialog is closed when the share screen
        // opens.
        switch (view.getId()) {
            case R.id.llyt_share_friend: //分享朋友圈
                dismiss();
                sharFriend();
                break;
            case R.id.llyt_share_wechat: // 分享微信
                dismiss();
                sharWx();
                break;
            case R.id.llyt_share_qr://我的二维码
                dismiss();
                shareQr();
                break;
        }
    }

    public ShareWechatView(@NonNull Context context, Activity activity, UMShareListener shareListener) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.shareListener = shareListener;
        init(context);
    }

    private void init(Context context) {
        View view = getLayoutInflater().inflate(R.layout.view_share_wx, null);
        // This layout includes a link option, which this dialog hides.
        view.findViewById(R.id.llyt_share_link).setVisibility(View.GONE);
        llytWechat = view.findViewById(R.id.llyt_share_wechat);
        llytFriend = view.findViewById(R.id.llyt_share_friend);
        llytQr = view.findViewById(R.id.llyt_share_qr);

        llytQr.setOnClickListener(this);
        llytFriend.setOnClickListener(this);
        llytWechat.setOnClickListener(this);

        setContentView(view);
        WindowManager.LayoutParams windowLp = getWindow().getAttributes();
        windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowLp);
        // Full width, bottom gravity and the dialogWindowAnim style anchor the dialog at the
        // screen bottom with that animation.
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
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

    private void sharWx() {
        // Nothing is shared if the image, activity or listener is null, so a tap before setImage
        // only closes the dialog.
        if (image != null && activity != null && shareListener != null) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).
                    withMedia(image).setCallback(shareListener).share();
        }
    }

    private void sharFriend() {
        if (image != null && activity != null && shareListener != null) {
            // Same as sharWx, but targets WEIXIN_CIRCLE, the Moments timeline.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                    withMedia(image).setCallback(shareListener).share();
        }
    }

    private void shareQr() {
    }

    public UMImage getImage() {
        return image;
    }

    /**
     * Must be called before the user taps a share option.
     */
    public void setImage(UMImage image) {
        this.image = image;
    }
}
