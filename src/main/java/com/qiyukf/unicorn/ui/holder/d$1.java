/*
 * Click handler that, when the holder's adapter has a non-null d(), calls c() on the action in
 * val$a, calls a() on that d(), and then stores the holder's message through
 * MsgService.updateMessage with true. The click reaches this body only through the AspectJ
 * around-advice in AspectTest.onClickLitener, which receives a closure over this, the view and a
 * join point.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class d$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final d this$0;
    final com.qiyukf.unicorn.f.a.d.g val$a;

    static {
        // Runs once at class load, so every instance shares the one static part used by onClick.
        ajc$preClinit();
    }

    d$1(d outer, com.qiyukf.unicorn.f.a.d.g action) {
        this$0 = outer;
        val$a = action;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", d$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.d$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(d$1 listener, View view, JoinPoint point) {
        // Without the adapter's d(), the click changes nothing: the action is not touched and the
        // message is not updated.
        if (listener.this$0.getAdapter().d() != null) {
            listener.val$a.c();
            listener.this$0.getAdapter().d().a();
            // Runs only after both val$a.c() and d().a() have returned.
            NIMClient.getService(MsgService.class).updateMessage(listener.this$0.message, true);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new d$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
