/*
 * Handles a tap on the footer text of a p logistic bubble by passing f().b() of the captured
 * attachment to the holder's one-argument a. p only attaches it when f() is non-null, and each
 * bind creates a new instance, so the captured attachment belongs to the message bound most
 * recently.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class p$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final p this$0;

    final com.qiyukf.unicorn.f.a.a.a.l val$a;

    static {
        ajc$preClinit();
    }

    p$1(p holder, com.qiyukf.unicorn.f.a.a.a.l attachment) {
        this.this$0 = holder;
        this.val$a = attachment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", p$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.p$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(p$1 listener, View view, JoinPoint joinPoint) {
        // f() cannot be null here, because p.a() only creates this listener inside its f() != null
        // branch.
        listener.this$0.a(listener.val$a.f().b());
    }

    @Override
    public final void onClick(View view) {
        try {
            // The click reaches onClick_aroundBody0 only if AspectTest's onClickLitener advice
            // proceeds with the closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new p$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
