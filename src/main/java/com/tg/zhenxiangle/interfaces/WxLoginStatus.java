/*
 * One-method callback with no arguments; each implementer decides what send does.
 */
package com.tg.zhenxiangle.interfaces;

public interface WxLoginStatus {
    void send();
}
