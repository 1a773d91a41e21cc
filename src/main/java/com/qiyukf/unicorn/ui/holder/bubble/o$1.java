/*
 * Handles a tap on a control of an o message holder and chooses the action from the attachment's
 * i() value. With "url", the j() value goes to the host's onMessageItemClickListener. With
 * "block", a new custom message is rebuilt from the attachment's a() JSON and passed to the
 * adapter's e().c(). onClick never runs this body itself: it wraps it in a closure and passes that
 * to AspectTest's onClickLitener advice, which decides whether onClick_aroundBody0 runs.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.a.a.a.a.b_2;
import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class o$1 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit from the static initializer, so it is set before any instance
     * can receive a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final o this$0;

    final com.qiyukf.unicorn.f.a.c.c val$a;

    static {
        ajc$preClinit();
    }

    o$1(o holder, com.qiyukf.unicorn.f.a.c.c attachment) {
        this.this$0 = holder;
        this.val$a = attachment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", o$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.o$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(o$1 listener, View view, JoinPoint joinPoint) {
        // A "url" action hands the link to the registered item click listener, if the host set one.
        if ("url".equals(listener.val$a.i())) {
            if (d_2.e().onMessageItemClickListener != null) {
                d_2.e().onMessageItemClickListener.onURLClicked(listener.this$0.context, listener.val$a.j());
            }
        } else if ("block".equals(listener.val$a.i())) {
            // When d_2.g().c returns 0 for this bubble's session, the ysf_bot_send_product_fail
            // string is passed to g.a and nothing is built or sent.
            if (d_2.g().c(listener.this$0.message.getSessionId()) == 0) {
                com.qiyukf.basesdk.c.d.g.a(R.string.ysf_bot_send_product_fail);
                return;
            }
            com.qiyukf.unicorn.a.a.a.a.b.c messageAttachment = new com.qiyukf.unicorn.a.a.a.a.b.c();
            messageAttachment.fromJson(listener.val$a.a());
            // The parsed attachment's j(), k() and c() values are copied into a fresh b_2, which
            // is then set back on the same attachment before sending.
            messageAttachment.a(false);
            b_2 info = new b_2();
            info.a(messageAttachment.j());
            info.b(messageAttachment.k());
            info.a(messageAttachment.c());
            messageAttachment.a(info);
            // The new message goes to the same session as the tapped bubble, with session type
            // Ysf.
            IMMessage message = MessageBuilder.createCustomMessage(listener.this$0.message.getSessionId(), SessionTypeEnum.Ysf, messageAttachment);
            listener.this$0.getAdapter().e().c(message);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new o$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Because T is erased, any Throwable, checked or not, leaves unwrapped; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
