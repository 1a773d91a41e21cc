/*
 * Stand-in for the chat SDK's bot template holder: a() binds, a(url) opens a link, a(target,
 * params, label) asks the bot an action.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

public abstract class e extends BaseBubbleHolder {
    @Override
    protected final void bindData() {
        a();
    }

    protected abstract void a();

    void a(String url) {
        openUrl(url);
    }

    void a(String target, String params, String label) {
        handleAction(target, params, label);
    }
}
