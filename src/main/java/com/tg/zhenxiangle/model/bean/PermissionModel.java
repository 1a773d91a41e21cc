/*
 * Describes one permission for display as three text fields, all filled through setters; title and
 * description can be read back.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 权限说明
 */
public class PermissionModel extends BaseModel {

    private String permission; // 权限名
    private String title; // 标题
    private String description; // 说明

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
