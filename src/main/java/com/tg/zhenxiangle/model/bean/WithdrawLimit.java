/*
 * One selectable withdrawal amount: the amount is fixed at construction, while the selection flag
 * can be toggled later.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 提现金额选项
 */
public class WithdrawLimit extends BaseModel {

    private boolean select; // 是否选中
    private int money; // 金额

    public WithdrawLimit(boolean select, int money) {
        this.select = select;
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getMoney() {
        return money;
    }

    /**
     * String.valueOf gives the bare integer text, e.g. 100 becomes "100".
     */
    public String getMoneyStr() {
        return String.valueOf(money);
    }
}
