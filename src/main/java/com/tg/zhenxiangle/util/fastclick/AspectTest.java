/*
 * One shared instance, returned by aspectOf, wraps each intercepted click.
 */
package com.tg.zhenxiangle.util.fastclick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 点击切面：织入的 onClick 经此执行，重复点击被丢弃
 */
public class AspectTest {
    private static final AspectTest INSTANCE = new AspectTest();

    public static AspectTest aspectOf() {
        return INSTANCE;
    }

    public void onClickLitener(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // A click judged a repeat returns without proceed, so the original handler never runs.
            joinPoint.proceed();
        }
    }
}
