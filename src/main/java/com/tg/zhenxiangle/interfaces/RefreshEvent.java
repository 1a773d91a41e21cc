package com.tg.zhenxiangle.interfaces;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.model.base.BaseResponse;

/**
 * 刷新相关的接口
 */

public interface RefreshEvent {
    /**
     * 刷新
     * @param response 响应内容
     * @param refreshTag 刷新Tag
     */
    void init(BaseResponse response, String refreshTag, SmartRefreshLayout smartRefreshLayout);
}
