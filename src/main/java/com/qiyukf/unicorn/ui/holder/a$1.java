/*
 * Click listener that passes the captured item in val$a back to the outer holder's a method. Each
 * click goes through AspectJ: onClick wraps this, the view and a fresh join point in a closure and
 * hands it to AspectTest.onClickLitener, whose around-advice may proceed to onClick_aroundBody0.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class a$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final a this$0;
    final Object val$a;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before the first click builds a join point
        // from it.
        ajc$preClinit();
    }

    a$1(a outer, Object item) {
        this$0 = outer;
        val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", a$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(a$1 listener, View view, JoinPoint point) {
        // The view and join point are unused here; only the captured item is forwarded.
        listener.this$0.a(listener.val$a);
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new a$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
