/*
 * Stand-in for the chat SDK's bot bubble holder: opens links through the options' item click
 * listener and asks the bot an action by sending its label into the chat.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.UnicornSdk;
import com.qiyukf.unicorn.ui.holder.MsgViewHolderBase;

public abstract class BaseBubbleHolder extends MsgViewHolderBase {
    @Override
    protected void bindContentView() {
        bindData();
    }

    protected abstract void bindData();

    void openUrl(String url) {
        UnicornSdk.getOptions().onMessageItemClickListener.onURLClicked(context, url);
    }

    void handleAction(String target, String params, String label) {
        getAdapter().e().c(MessageBuilder.createTextMessage(message.getSessionId(), SessionTypeEnum.Ysf, label));
    }
}
