/*
 * Member group record: a name plus a friend count and a task limit, exposed only through getters.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 会员组
 */
public class Group extends BaseModel {

    private String title; // 组名
    private int friendBase; // 好友数
    private int taskLimit; // 可接任务数

    public String getTitle() {
        return title;
    }

    public int getFriendBase() {
        return friendBase;
    }

    public int getTaskLimit() {
        return taskLimit;
    }
}
