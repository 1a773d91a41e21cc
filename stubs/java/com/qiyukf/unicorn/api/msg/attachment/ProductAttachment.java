/*
 * Stand-in for the chat SDK's product card attachment.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class ProductAttachment implements MsgAttachment, Cloneable {
    private String title;
    private String url;
    private String activityHref;
    private String actionText;
    private String handlerTag;
    private int sendByUser;
    private ProductReslectOnclickListener productReslectOnclickListener;

    public ProductAttachment(String title, String url, String activityHref, String actionText, String handlerTag,
                             ProductReslectOnclickListener listener) {
        this.title = title;
        this.url = url;
        this.activityHref = activityHref;
        this.actionText = actionText;
        this.handlerTag = handlerTag;
        this.sendByUser = 1;
        this.productReslectOnclickListener = listener;
    }

    @Override
    public ProductAttachment clone() {
        try {
            return (ProductAttachment) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getActivityHref() {
        return activityHref;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getHandlerTag() {
        return handlerTag;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

    public ProductReslectOnclickListener getProductReslectOnclickListener() {
        return productReslectOnclickListener;
    }

    public interface ProductReslectOnclickListener {
        void onClick(Context context, String handlerTag);
    }
}
