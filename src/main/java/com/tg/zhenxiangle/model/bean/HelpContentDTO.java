/*
 * Help article record with a title, a summary, a body and a detail-page address, exposed only
 * through getters.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 帮助内容
 */
public class HelpContentDTO extends BaseModel {

    private String contentTitle; // 标题
    private String intro; // 简介
    private String contents; // 内容
    private String url; // 详情页地址

    public String getContentTitle() {
        return contentTitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getContents() {
        return contents;
    }

    public String getUrl() {
        return url;
    }
}
