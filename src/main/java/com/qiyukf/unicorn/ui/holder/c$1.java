/*
 * Click handler for an evaluation entry that tries four paths in order. Once the AspectJ advice
 * lets the click proceed, the body first rejects it with a timeout toast after the time window has
 * passed. Next it stops if b_2.a().b() is non-null. It then hands off to an app-registered
 * OnEvaluationEventListener, and only when none is registered does it call d_2.g().c().a with the
 * holder's context and message.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.b_2;
import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class c$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final c this$0;
    final long val$a;
    final com.qiyukf.unicorn.f.a.c.d val$b;

    static {
        ajc$preClinit();
    }

    c$1(c outer, long time, com.qiyukf.unicorn.f.a.c.d evaluation) {
        this$0 = outer;
        val$a = time;
        val$b = evaluation;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", c$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.c$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(c$1 listener, View view, JoinPoint point) {
        // The evaluation expires a number of minutes after the start time
        if (listener.val$a != 0L && System.currentTimeMillis() >= listener.val$a + listener.val$b.f() * 60L * 1000L) {
            // Reached when val$a is non-zero and now is at or past val$a plus f() minutes. For
            // example, val$a = 1,000,000 and f() = 5 give a deadline of 1,300,000 ms. A zero val$a
            // never times out.
            com.qiyukf.basesdk.c.d.g.a(R.string.ysf_evaluation_time_out);
            return;
        }
        if (b_2.a().b() != null) {
            // While b_2.a().b() is non-null, the click ends here; b_2.a() is called again but its
            // result is discarded.
            b_2.a();
            return;
        }
        if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
            EvaluationApi.OnEvaluationEventListener onEvaluationEventListener = EvaluationApi.getInstance()
                    .getOnEvaluationEventListener();
            c holder = listener.this$0;
            // Sends the app listener what c.access$2500 returns for the holder and its e_3 field,
            // plus the holder's context, and the default handling below is skipped.
            onEvaluationEventListener.onEvaluationMessageClick(c.access$2500(holder, holder.e_3), holder.context);
            return;
        }
        d_2.g().c().a(listener.this$0.context, listener.this$0.message);
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new c$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
