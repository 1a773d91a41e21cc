/*
 * Click handler for one entry of the outer popup. It calls the outer's a() and then passes the
 * entry held in val$a to g when g is set. The click goes through AspectTest's around-advice by way
 * of a closure over this, the view and a join point built from ajc$tjp_0.
 */
package com.qiyukf.unicorn.ui.popup;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class a$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final a this$0;
    final b val$a;

    static {
        // Prepares ajc$tjp_0 once at class load, before any click needs it.
        ajc$preClinit();
    }

    a$3(a outer, b item) {
        this$0 = outer;
        val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", a$3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.c.a$3", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(a$3 listener, View view, JoinPoint point) {
        // a() runs before g is told about the entry, and it runs even when g is null.
        listener.this$0.a();
        if (listener.this$0.g != null) {
            listener.this$0.g.a(listener.val$a);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new a$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice or the body, checked or not, leaves onClick as it is,
            // without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
