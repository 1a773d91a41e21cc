/*
 * One row of the withdrawal ranking or scrolling feed: name, avatar, total and amount are Strings,
 * while the effective user count is an int; all read-only.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 提现排行及滚动提现
 */
public class Withdraw extends BaseModel {

    private String userName; // 用户名
    private String userAvatar; // 头像
    private String withdrawTotal; // 累计提现
    private int effectiveUser; // 有效徒弟数
    private String amount; // 提现金额

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getWithdrawTotal() {
        return withdrawTotal;
    }

    public int getEffectiveUser() {
        return effectiveUser;
    }

    public String getAmount() {
        return amount;
    }
}
