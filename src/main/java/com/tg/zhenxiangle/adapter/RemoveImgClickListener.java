package com.tg.zhenxiangle.adapter;

import android.view.View;

import com.tg.zhenxiangle.util.handler.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a REMOVE_IMG event carrying the position captured when the row was bound, so the receiver
 * must read it against the list as it was then.
 */
class RemoveImgClickListener implements View.OnClickListener {
    final TaskDetailReviewAdapter adapter;


    // Double clicks are filtered by the AspectTest aspect woven around this method
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new MessageEvent("REMOVE_IMG", position));
    }


    RemoveImgClickListener(TaskDetailReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final int position;
}
