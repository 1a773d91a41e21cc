/*
 * Page counter for the indi.liyi.viewer image viewer. createView builds a white 16sp label centred
 * at the top of a FrameLayout, and init and handleItemChanged rewrite its text as a one-based
 * position over the page count. Both text updates first check getIndexView, so they do nothing
 * while it returns null.
 */
package com.tg.zhenxiangle.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import indi.liyi.viewer.Utils;
import indi.liyi.viewer.otherui.IndexUI;

public class LableIndexUI extends IndexUI {
    private boolean overlayStatusBar;

    public LableIndexUI(boolean overlayStatusBar) {
        this.overlayStatusBar = overlayStatusBar;
    }

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin of 5 dp; with overlayStatusBar the status bar height, already in pixels, is
        // added after the dp conversion.
        int margin = Utils.dp2px(context, 5);
        if (overlayStatusBar) {
            margin += Utils.getStatusBarHeight(context);
        }
        layoutParams.setMargins(0, margin, 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        textView.setLayoutParams(layoutParams);

        // Drops the extra font padding so the text starts at the margin and not below an added
        // gap.
        textView.setIncludeFontPadding(false);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public void init(int startPosition, int pagerSize) {
        // startPosition is zero-based, so a viewer opened on position 0 of 5 pages shows "1/5".
        if (getIndexView() != null) {
            ((TextView) getIndexView()).setText((startPosition + 1) + "/" + pagerSize);
        }
    }

    @Override
    public void handleItemChanged(int position, int pagerSize) {
        // Same one-based form as init: position 2 of 7 pages shows "3/7".
        if (getIndexView() != null) {
            ((TextView) getIndexView()).setText((position + 1) + "/" + pagerSize);
        }
    }

    @Override
    public View getIndexView() {
        return super.getIndexView();
    }
}
