/*
 * A read-only withdrawal record: order number, time, amount, remarks and state are all kept as
 * Strings and exposed through getters, with no setters and no parsing.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 提现记录
 */
public class Outlay extends BaseModel {

    private String serial_no; // 订单号
    private String withdrawTime; // 提现时间
    private String amount; // 金额
    private String remarks; // 备注
    private String state; // 状态

    public String getSerial_no() {
        return serial_no;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getState() {
        return state;
    }
}
