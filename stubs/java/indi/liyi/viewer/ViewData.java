/*
 * Stand-in for ImageViewer's ViewData (indi.liyi.viewer, not served by any registry here): one
 * image the viewer shows, by its source (a URL, a path or a resource id).
 */
package indi.liyi.viewer;

import java.io.Serializable;

public class ViewData implements Serializable {
    private Object imageSrc;

    public Object getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(Object imageSrc) {
        this.imageSrc = imageSrc;
    }
}
