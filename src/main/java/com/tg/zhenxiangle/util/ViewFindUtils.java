/*
 * hold caches child views in a SparseArray kept as the parent's tag, so each id is looked up once;
 * find always does a plain findViewById.
 */
package com.tg.zhenxiangle.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    //简化findViewById操作
    public static <T extends View> T hold(View view, int viewId) {
        // The parent's tag must be null or a SparseArray; any other tag makes this cast throw.
        SparseArray viewHolder = (SparseArray) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }
        View childView = (View) viewHolder.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View view, int viewId) {
        return view.findViewById(viewId);
    }
}
