/*
 * A read-only review record: an int status code kept beside a separate title string, plus time,
 * remarks and an image reference. Extending ViewData ties it to the viewer library, and
 * Serializable lets it go into a Bundle.
 */
package com.tg.zhenxiangle.model.bean;

import indi.liyi.viewer.ViewData;
import java.io.Serializable;

/**
 * 用户审核记录
 */
public class Review extends ViewData implements Serializable {

    private int status; // 审核状态
    private String statusTitle; // 状态描述
    private String addTime; // 提交时间
    private String remarks; // 备注
    private String certify_img; // 审核图片

    public int getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCertify_img() {
        return certify_img;
    }
}
