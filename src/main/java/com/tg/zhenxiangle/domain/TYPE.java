/*
 * Task categories shown in the home grid. Each carries its call_index code, a title, a one-line
 * hint and a mipmap icon id.
 */
package com.tg.zhenxiangle.domain;

import com.tg.zhenxiangle.R;

/**
 * 任务类型：type 为接口的 call_index，首页宫格按声明顺序显示
 */
public enum TYPE {
    /**
     * values() returns constants in declaration order, so moving a constant here moves its cell in
     * the grid.
     */
    photo("photo", "图片任务", "保存图片分享，截图提交审核", R.mipmap.icon_home_photo),
    link("link", "链接任务", "打开链接分享，截图提交审核", R.mipmap.icon_home_link),
    video("video", "视频任务", "保存视频分享，截图提交审核", R.mipmap.icon_home_video),
    help("help", "新手帮助", "做任务前请先看这里", R.mipmap.icon_home_help);

    private final String type;
    private final String title;
    private final String content;
    /**
     * ico is an app resource id, resolved against this app's R.
     */
    private final int ico;

    TYPE(String type, String title, String content, int ico) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.ico = ico;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIco() {
        return ico;
    }
}
