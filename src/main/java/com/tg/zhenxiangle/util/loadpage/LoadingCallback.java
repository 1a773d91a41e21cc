/*
 * LoadSir loading state that inflates the loading layout and starts its frame animation as soon as
 * the view exists, while taps on it do not reach the reload listener.
 */
package com.tg.zhenxiangle.util.loadpage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.kingja.loadsir.callback.Callback;
import com.tg.zhenxiangle.R;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        ImageView image = view.findViewById(R.id.iv_loading);

        // The iv_loading background must be an AnimationDrawable or this cast throws, and the
        // isRunning check keeps a running animation from being restarted.
        AnimationDrawable drawable = (AnimationDrawable) image.getBackground();
        if (!drawable.isRunning()){
            drawable.start();
        }
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the reload event, so tapping the loading view does nothing.
        return true;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }
}
