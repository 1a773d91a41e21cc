package com.tg.zhenxiangle.customview.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;

/**
 * Loading dialog with a spinner and "加载中…"; a touch outside does not close it, Back does.
 */
public class LoadView extends Dialog {

    public LoadView(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
        // Transparent window background, so only the layout's own content is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
