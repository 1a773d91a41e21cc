/*
 * One-method callback invoked when a dialog's confirm action is clicked.
 */
package com.tg.zhenxiangle.interfaces;

public interface DialogSureClick {
    void sureClick();
}
