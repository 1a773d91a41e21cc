/*
 * Stand-in for the chat SDK's woven closure (AspectJ's around-closure form): runs q$2's click
 * body with the listener, the view and the join point kept in its state.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class q$2$AjcClosure1 extends AroundClosure {
    public q$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = state;
        q$2.onClick_aroundBody0((q$2) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
