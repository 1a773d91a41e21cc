/*
 * Handles a tap on an s bubble by passing the attachment's c() value to the host's
 * onMessageItemClickListener. Nothing happens when that value is empty or when no listener is
 * registered. As elsewhere, the body is reached through AspectTest's onClickLitener advice and a
 * closure.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.text.TextUtils;
import android.view.View;

import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class s$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final s this$0;

    final com.qiyukf.unicorn.f.a.a.a.n val$a;

    static {
        ajc$preClinit();
    }

    s$1(s holder, com.qiyukf.unicorn.f.a.a.a.n attachment) {
        this.this$0 = holder;
        this.val$a = attachment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", s$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.s$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(s$1 listener, View view, JoinPoint joinPoint) {
        // TextUtils.isEmpty treats null and "" alike, so both skip the callback.
        if (!TextUtils.isEmpty(listener.val$a.c())) {
            // The listener is looked up at click time, so one set after the bubble was bound still
            // receives the URL.
            OnMessageItemClickListener onMessageItemClickListener = d_2.e().onMessageItemClickListener;
            if (onMessageItemClickListener != null) {
                onMessageItemClickListener.onURLClicked(listener.this$0.context, listener.val$a.c());
            }
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // The join point carries this listener as this and target, and the clicked view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new s$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Erasure of T lets checked exceptions escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
