/*
 * Handles a tap on an o holder by calling that holder's three-argument a with the b() and a()
 * values of holder.a.g() and a fixed label string. As in the other listeners, the click reaches
 * onClick_aroundBody0 only through AspectTest's advice.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class o$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final o this$0;

    static {
        ajc$preClinit();
    }

    o$2(o holder) {
        this.this$0 = holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", o$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.o$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(o$2 listener, View view, JoinPoint joinPoint) {
        o holder = listener.this$0;
        // g() is called twice, b() first and a() second, so both values come from whatever g()
        // returns at click time.
        holder.a(holder.a.g().b(), holder.a.g().a(), "换一批");
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new o$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow$ lets any exception from the advice propagate unchanged, without wrapping.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
