/*
 * Exposes a single int page counter through a getter; nothing in this class changes it.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 分页信息，pageindex 为已加载的页码（从 1 开始，新建时为 0）
 */
public class Page extends BaseModel {
    private int pageindex;

    public int getPageindex() {
        return pageindex;
    }
}
