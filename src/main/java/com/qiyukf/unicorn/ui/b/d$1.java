/*
 * Handles clicks on an item held in val$a, routing each click through an AspectJ around-advice
 * before the real body runs. onClick builds a join point from the static part prepared at class
 * load and passes a closure over this, the view and that join point to AspectTest.onClickLitener,
 * whose advice may proceed to onClick_aroundBody0. The body branches on val$a.i(): "url" forwards
 * val$a.j() to a registered onMessageItemClickListener, and "block" opens a dialog built for the
 * item.
 */
package com.qiyukf.unicorn.ui.b;

import android.view.View;

import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class d$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final d this$0;
    final com.qiyukf.unicorn.f.a.c.c val$a;

    static {
        // The static part must exist before any onClick builds a join point, so it is created
        // during class initialisation.
        ajc$preClinit();
    }

    d$1(d outer, com.qiyukf.unicorn.f.a.c.c item) {
        this$0 = outer;
        val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", d$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.b.d$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(d$1 listener, View view, JoinPoint point) {
        // Only the exact strings "url" and "block" act. Any other value of i(), including null,
        // does nothing, since equals is called on the literal.
        if ("url".equals(listener.val$a.i())) {
            if (d_2.e().onMessageItemClickListener != null) {
                d_2.e().onMessageItemClickListener.onURLClicked(listener.this$0.c, listener.val$a.j());
            }
            return;
        }
        if ("block".equals(listener.val$a.i())) {
            a dialog = new a(listener.this$0.c);
            dialog.a(listener.val$a);
            // d$1$1 receives both this listener and the dialog, and it is set before show so it is
            // in place when the dialog appears.
            dialog.a(new d$1$1(listener, dialog));
            dialog.show();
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
