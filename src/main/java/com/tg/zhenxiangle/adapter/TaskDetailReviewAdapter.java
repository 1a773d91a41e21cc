/*
 * Shows the images attached to a task review as ViewData cells, each with a delete button, plus an
 * optional add tile. A cell whose image source is a String is a real image and shows its delete
 * button only in edit mode. Any other source, such as the resource id that setItems appends, is
 * drawn as the add icon with no delete button. Tapping delete posts a REMOVE_IMG event with the
 * cell's position through RemoveImgClickListener. setEdit must run before setItems for the add
 * tile to be appended.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.tg.zhenxiangle.GlideApp;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.domain.UPDATELENGTH;

import indi.liyi.viewer.ViewData;

import java.util.List;

public class TaskDetailReviewAdapter extends BaseNetprofitApdater {

    private Context mContext;
    /**
     * Shared by every instance of the adapter; a plain cross-fade used as the load transition.
     */
    static DrawableTransitionOptions options = new DrawableTransitionOptions()
            .crossFade();
    /**
     * False by default, so a new adapter hides delete buttons and appends no add tile until
     * setEdit(true) is called.
     */
    private boolean isEdit = false;

    public TaskDetailReviewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_taskdetail_review, null);
            viewHolder = new ViewHolder(convertView, new int[]{
                    R.id.iv_item_taskdetail_review_img,
                    R.id.iv_item_taskdetail_review_delete
            });
        }
        ViewData viewData = (ViewData) getItem(position);
        // String sources are real image paths or URLs. The add tile's Integer resource id falls
        // through to the else branch.
        if (viewData.getImageSrc() instanceof String) {
            if(isEdit())
                viewHolder.getItemView()[1].setVisibility(View.VISIBLE);
            else
                viewHolder.getItemView()[1].setVisibility(View.GONE);
            // Each transition call replaces the previous one, so the 100 ms cross-fade set below
            // is the one that takes effect.
            GlideApp.with(MyApplication.getContext())
                    .load(viewData.getImageSrc())
                    .thumbnail(1.0f) // 设置原图与缩率图的比例
                    .transition(options)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(100)) // 设置动画
                    .defaultAndError()
                    .into(((ImageView) viewHolder.getItemView()[0]));
        } else {
            // Non-String sources use the add icon as placeholder, error and fallback, so the tile
            // shows it even when the source itself cannot be loaded.
            viewHolder.getItemView()[1].setVisibility(View.GONE);
            GlideApp.with(MyApplication.getContext())
                    .load(viewData.getImageSrc())
                    .thumbnail(1.0f)
                    .transition(options)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .placeholder(R.mipmap.icon_add)
                    .error(R.mipmap.icon_add)
                    .fallback(R.mipmap.icon_add)
                    .into(((ImageView) viewHolder.getItemView()[0]));
        }
        // Set on every bind, so a recycled cell reports its current position rather than the one
        // it was first built for.
        viewHolder.getItemView()[1].setOnClickListener(new RemoveImgClickListener(this, position));
        return convertView;
    }


    @Override
    public void setItems(List list) {
        // Mutates the caller's list. With edit mode on and fewer images than the task limit, one
        // add tile is appended: for example, 3 images under a larger limit become 4 cells, the
        // last being the add icon. At or above the limit no tile is added.
        if(list.size()< UPDATELENGTH.TASK.getLength()&&isEdit()){
            ViewData viewData=new ViewData();
            viewData.setImageSrc(R.mipmap.icon_add);
            list.add(viewData);
        }
        super.setItems(list);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
