/*
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker, not served by any registry here): one
 * picked image, by its file path.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Only path here; ImagePicker's ImageItem also holds name, size, dimensions and MIME type.
     */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
