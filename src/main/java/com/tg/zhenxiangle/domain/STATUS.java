/*
 * Task states, each pairing a server code with its display label.
 */
package com.tg.zhenxiangle.domain;

/**
 * 我的任务的状态（与任务的 mission_state 相同）
 */
public enum STATUS {
    /**
     * type holds a string code from "1" to "4", and title is the label shown for that code.
     */
    ongoing("1", "进行中"),
    review("2", "审核中"),
    finish("3", "已完成"),
    fail("4", "不通过");

    private final String type;
    private final String title;

    STATUS(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
