/*
 * Stand-in for ImageViewer's ImageLoader (indi.liyi.viewer, not served by any registry here): the
 * app's loader puts each page's image source into the page's ImageView.
 */
package indi.liyi.viewer;

import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Object src, ImageView imageView, LoadCallback callback);

    /** Handed to displayImage for the loader to report on; the app's loaders report nothing. */
    public interface LoadCallback {
    }
}
