/*
 * One-method callback that reports a share result as a boolean.
 */
package com.tg.zhenxiangle.interfaces;

public interface ShareListener {
    void wxShareListener(boolean success);
}
