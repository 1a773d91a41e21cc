/*
 * Click handler that shows the outer popup's drop-down f anchored to e and notifies the outer's
 * listener g. f.showAsDropDown is given offsets -d.a(30) and d.a(10), after which a.access$2600
 * runs with 0.5F. When g is set, it then receives a new b built from b.a.a. The AspectJ
 * around-advice in AspectTest gates the whole body.
 */
package com.qiyukf.unicorn.ui.popup;

import android.view.View;

import com.qiyukf.basesdk.c.d.d;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class a$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final a this$0;

    static {
        // Prepares ajc$tjp_0 once at class load, before any click needs it.
        ajc$preClinit();
    }

    a$1(a outer) {
        this$0 = outer;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", a$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.c.a$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(a$1 listener, View view, JoinPoint point) {
        // The two null checks are independent, so g is still notified when f is null.
        if (listener.this$0.f != null) {
            listener.this$0.f.showAsDropDown(listener.this$0.e, -d.a(30.0F), d.a(10.0F));
            // Runs only after the drop-down has been shown, and never when f is null.
            a.access$2600(listener.this$0, 0.5F);
        }
        if (listener.this$0.g != null) {
            listener.this$0.g.a(new b(b.a.a));
        }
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
