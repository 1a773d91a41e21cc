/*
 * RelativeLayout that lays itself and its children out as a square whose side is the width it is
 * given.
 */
package com.tg.zhenxiangle.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the default, this gives the spec's size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        this.setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();

        childWidthSize = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        //高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = childWidthSize;
        // Both specs are now EXACTLY the measured width, so a 300px-wide slot yields 300 by 300
        // whatever height was offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
