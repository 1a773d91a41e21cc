/*
 * Maximum number of images that can be uploaded in each place: six for TASK and one for
 * BINDALIPAY.
 */
package com.tg.zhenxiangle.domain;

/**
 * 各处最多可上传的图片张数
 */
public enum UPDATELENGTH {
    TASK(6),
    BINDALIPAY(1);

    private final int length;

    UPDATELENGTH(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
