/*
 * Bottom tab entry for the tab layout, supplied through CustomTabEntity: a title and two icon ids,
 * fixed at construction and never changed.
 */
package com.tg.zhenxiangle.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 底部菜单
 */
public class MainMenu extends BaseModel implements CustomTabEntity {

    private String title; // 标题
    private int selectedIcon; // 选中图标
    private int unSelectedIcon; // 未选中图标

    /**
     * Both icons are drawable resource ids. The tab layout shows one or the other depending on
     * whether the tab is selected.
     */
    public MainMenu(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
