/*
 * ListView that measures itself tall enough to show all of its rows at once rather than a
 * scrolling window.
 */
package com.tg.zhenxiangle.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//重新计算高（自定义测量）
public class CustomListView extends ListView {


    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {


        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, since its top two
        // bits hold the mode; with AT_MOST the list takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
