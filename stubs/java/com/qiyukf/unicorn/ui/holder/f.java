/*
 * Stand-in for the chat SDK's product card message: the card opens its link, the activity row its
 * activity page, the action button sends the card to the staff, the reselect row goes back to
 * the app.
 */
package com.qiyukf.unicorn.ui.holder;

import android.text.TextUtils;

import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public class f extends MsgViewHolderBase {
    ProductAttachment x;

    @Override
    protected void bindContentView() {
        x = (ProductAttachment) message.getAttachment();
        addRow(x.getTitle(), new f$3(this));
        if (!TextUtils.isEmpty(x.getActivityHref())) {
            addRow("查看活动", new f$4(this));
        }
        if (!TextUtils.isEmpty(x.getActionText())) {
            addRow(x.getActionText(), new f$1(this));
        }
        if (x.getProductReslectOnclickListener() != null) {
            addRow("重新选择", new f$2(this));
        }
    }
}
