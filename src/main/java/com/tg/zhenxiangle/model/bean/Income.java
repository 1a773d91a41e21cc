/*
 * One income record. Time and amount are kept as strings, so any formatting or arithmetic happens
 * in the caller.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 收益记录
 */
public class Income extends BaseModel {

    private String remarks; // 说明
    private String addTime; // 时间
    private String tradeAmount; // 金额

    public String getRemarks() {
        return remarks;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }
}
