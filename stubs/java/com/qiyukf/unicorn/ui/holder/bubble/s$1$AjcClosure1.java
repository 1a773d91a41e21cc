/*
 * Stand-in for the chat SDK's woven closure (AspectJ's around-closure form): runs s$1's click
 * body with the listener, the view and the join point kept in its state.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class s$1$AjcClosure1 extends AroundClosure {
    public s$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = state;
        s$1.onClick_aroundBody0((s$1) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
