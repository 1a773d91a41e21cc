/*
 * One-method callback that receives a code string on login success.
 */
package com.tg.zhenxiangle.interfaces;

public interface AuthListener {
  void wxLoginSuccess(String code);
}
