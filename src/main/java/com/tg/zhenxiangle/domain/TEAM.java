/*
 * Team levels, each with the string level code used by the API and a display title.
 */
package com.tg.zhenxiangle.domain;

/**
 * 团队层级：type 为接口的 level
 */
public enum TEAM {
    /**
     * The codes "1" and "2" are strings, so comparisons against them must use equals.
     */
    first("1", "一级成员"),
    second("2", "二级成员");

    private final String type;
    private final String title;

    TEAM(String type, String title) {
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
