/*
 * A chosen local image whose path and selection flag are fixed by the constructor, since no
 * setters exist.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 用户选择的本地图片
 */
public class PhotoChoose extends BaseModel {

    private String path; // 本地路径
    private boolean select; // 是否选中

    public PhotoChoose(String path, boolean select) {
        this.path = path;
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }
}
