package com.tg.zhenxiangle.model.bean;

import indi.liyi.viewer.ViewData;
import java.io.Serializable;

/**
 * 任务图片（随 MyTask 作为 Intent 参数传递）
 */
public class ImageUrl extends ViewData implements Serializable {

    /**
     * May hold a video address as well as an image, so callers must not assume an image.
     */
    private String image_url; // 图片或视频地址

    public String getImage_url() {
        return image_url;
    }
}
