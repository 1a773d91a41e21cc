/*
 * Stand-in for the chat SDK's picker photo: whether it is chosen.
 */
package com.qiyukf.nim.uikit.common.media.picker.model;

public class PhotoInfo {
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
