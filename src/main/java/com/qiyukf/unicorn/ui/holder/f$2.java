/*
 * Click handler that forwards the click to the reselect listener supplied by the holder's x, along
 * with the holder's context and x's handler tag. onClick only builds the join point and closure;
 * AspectTest.onClickLitener's around-advice decides whether onClick_aroundBody0 runs.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class f$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final f this$0;

    static {
        ajc$preClinit();
    }

    f$2(f outer) {
        this$0 = outer;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", f$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.f$2", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(f$2 listener, View view, JoinPoint point) {
        // getProductReslectOnclickListener() is called with no null check, so a null result throws
        // from the click instead of being skipped.
        listener.this$0.x.getProductReslectOnclickListener().onClick(listener.this$0.context, listener.this$0.x.getHandlerTag());
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new f$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
