/*
 * Handles a tap on an item of a q holder, using the item's c() flag to pick which holder a
 * overload runs. When c() is true, the holder gets g(), h() and e(). Otherwise it gets only g().
 * The call passes through AspectTest's onClickLitener advice before onClick_aroundBody0 executes.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class q$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final q this$0;

    final com.qiyukf.unicorn.f.a.a.a.m.a val$a;

    static {
        ajc$preClinit();
    }

    q$2(q holder, com.qiyukf.unicorn.f.a.a.a.m.a item) {
        this.this$0 = holder;
        this.val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", q$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.q$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(q$2 listener, View view, JoinPoint joinPoint) {
        // The item is captured when the listener is created, so the flag and values read here are
        // those of that item at click time.
        if (listener.val$a.c()) {
            listener.this$0.a(listener.val$a.g(), listener.val$a.h(), listener.val$a.e());
        } else {
            listener.this$0.a(listener.val$a.g());
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new q$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable raised while dispatching is rethrown as-is through rethrow$.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
