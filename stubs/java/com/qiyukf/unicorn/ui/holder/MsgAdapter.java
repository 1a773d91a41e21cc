/*
 * Stand-in for the chat SDK's message list adapter as its holders see it: the app's evaluation
 * and action listeners, and the sender (e()).
 */
package com.qiyukf.unicorn.ui.holder;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MsgAdapter {
    public EvaluateListener evaluateListener;
    public ActionListener actionListener;
    private final Sender sender = new Sender();

    public EvaluateListener getEvaluateListener() {
        return evaluateListener;
    }

    public ActionListener d() {
        return actionListener;
    }

    public Sender e() {
        return sender;
    }

    public interface EvaluateListener {
        void onEvaluateClick();
    }

    /** Told when an action message was used, a() refreshing the list. */
    public interface ActionListener {
        void a();
    }

    public static class Sender {
        public void c(IMMessage message) {
            com.qiyukf.unicorn.h.c.b(message);
        }
    }
}
