/*
 * Handles a tap on an item of an r holder by building a new b attachment and a b_2 from the item's
 * a() to d() values. It wraps them in a Ysf custom message for the holder's session and passes
 * that message to the adapter's e().c(). The body executes only when AspectTest's onClickLitener
 * advice proceeds with the closure.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.a.a.a.a.b_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class r$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final r this$0;

    final com.qiyukf.unicorn.a.a.a.a.a.c.a val$a;

    static {
        ajc$preClinit();
    }

    r$1(r holder, com.qiyukf.unicorn.a.a.a.a.a.c.a item) {
        this.this$0 = holder;
        this.val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", r$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.r$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(r$1 listener, View view, JoinPoint joinPoint) {
        com.qiyukf.unicorn.f.a.a.b.b messageAttachment = new com.qiyukf.unicorn.f.a.a.b.b();
        messageAttachment.a(listener.val$a.a());
        // The item's a() and b() are set on the attachment here and copied again into info through
        // c() and d() below.
        messageAttachment.b(listener.val$a.b());
        b_2 info = new b_2();
        // A null c() or d() becomes an empty string, so info never receives null for these two
        // fields.
        info.a(listener.val$a.c() == null ? "" : listener.val$a.c());
        info.b(listener.val$a.d() == null ? "" : listener.val$a.d());
        info.c(listener.val$a.a());
        info.d(listener.val$a.b());
        // This reads messageAttachment.d() after a() and b() were already set on the attachment
        // above.
        info.a(messageAttachment.d());
        messageAttachment.a(info);
        // The message targets the session of the bubble that holds the tapped item.
        IMMessage message = MessageBuilder.createCustomMessage(listener.this$0.message.getSessionId(), SessionTypeEnum.Ysf, messageAttachment);
        listener.this$0.getAdapter().e().c(message);
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new r$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
