/*
 * Handles a tap on an item of a q holder by opening UrlImagePreviewActivity with a one-element
 * list that holds the item's f() value, starting at that entry. The body runs only through
 * AspectTest's onClickLitener advice, and rethrow$ passes on any failure unchanged.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class q$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final q this$0;

    final com.qiyukf.unicorn.f.a.a.a.m.a val$a;

    static {
        ajc$preClinit();
    }

    q$1(q holder, com.qiyukf.unicorn.f.a.a.a.m.a item) {
        this.this$0 = holder;
        this.val$a = item;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", q$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.a.q$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(q$1 listener, View view, JoinPoint joinPoint) {
        // The capacity is 1 because exactly one value is ever added.
        ArrayList<String> urls = new ArrayList<>(1);
        urls.add(listener.val$a.f());
        // Index 0 selects the single entry in the list, so the preview opens on the tapped item.
        UrlImagePreviewActivity.start(listener.this$0.context, urls, 0);
    }

    @Override
    public final void onClick(View view) {
        try {
            // The join point names this listener as this and target, and the view as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new q$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
