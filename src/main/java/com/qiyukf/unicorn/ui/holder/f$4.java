/*
 * Click handler that passes x's activity link to the app-level onMessageItemClickListener held by
 * d_2.e(), together with the holder's context. Clicks reach the body only through
 * AspectTest.onClickLitener, which receives a closure over this, the view and a join point built
 * from the static part made at class load.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class f$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final f this$0;

    static {
        // Prepares ajc$tjp_0 once at class load, before any click can use it.
        ajc$preClinit();
    }

    f$4(f outer) {
        this$0 = outer;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", f$4.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.f$4", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(f$4 listener, View view, JoinPoint point) {
        // Uses getActivityHref, unlike f$3, which uses getUrl; without an
        // onMessageItemClickListener the click does nothing.
        if (d_2.e().onMessageItemClickListener != null) {
            // d_2.e() is read again here instead of reusing the value from the check.
            d_2.e().onMessageItemClickListener.onURLClicked(listener.this$0.context, listener.this$0.x.getActivityHref());
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new f$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
