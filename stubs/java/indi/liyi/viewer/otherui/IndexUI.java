/*
 * Stand-in for ImageViewer's IndexUI (indi.liyi.viewer, not served by any registry here): the page
 * index overlay; the viewer creates its view once and tells it the page on opening and on each
 * page change.
 */
package indi.liyi.viewer.otherui;

import android.content.Context;
import android.view.View;

public abstract class IndexUI {
    private View indexView;

    public abstract View createView(Context context);

    public abstract void init(int startPosition, int pagerSize);

    public abstract void handleItemChanged(int position, int pagerSize);

    public View getIndexView() {
        return indexView;
    }

    /** Called by the viewer: the index view, created on first use. */
    public View obtainView(Context context) {
        if (indexView == null) indexView = createView(context);
        return indexView;
    }
}
