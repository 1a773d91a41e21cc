/*
 * GridView that measures itself tall enough to show all of its rows at once rather than a
 * scrolling window.
 */
package com.tg.zhenxiangle.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//重新计算高（测量）
public class CustomGridView extends GridView {


    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {


        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, since its top two
        // bits hold the mode; with AT_MOST the grid takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
