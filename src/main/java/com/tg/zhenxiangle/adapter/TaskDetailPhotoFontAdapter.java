/*
 * Binds task-detail media items into list cells by inflating one layout per cell and switching its
 * two views on the TYPE given at construction. Photo cells load the item's image URL and hide the
 * play overlay. Video cells show the overlay over a fixed default video icon.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.model.bean.ImageUrl;
import com.tg.zhenxiangle.util.DisplayImageUtil;

public class TaskDetailPhotoFontAdapter extends BaseNetprofitApdater {

    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. When it is TYPE.photo, every item must be an ImageUrl,
     * because getView casts without checking.
     */
    private TYPE type;

    public TaskDetailPhotoFontAdapter(Context context, TYPE type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled cell is reused only when it carries a tag. Otherwise a fresh layout and
        // holder are built, with index 0 as the image and index 1 as the play icon.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_taskdetail_photofont, null);
            viewHolder = new ViewHolder(convertView, new int[]{
                    R.id.iv_item_taskdetail_photofont_img,
                    R.id.iv_item_taskdetail_photofont_play
            });
        }
        if (type == TYPE.photo) {
            DisplayImageUtil.displayImage((ImageView) viewHolder.getItemView()[0], ((ImageUrl) getItem(position)).getImage_url().toString());
            viewHolder.getItemView()[1].setVisibility(View.GONE);
        } else if (type == TYPE.video) {
            viewHolder.getItemView()[1].setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getItemView()[0]).setBackgroundResource(R.mipmap.icon_video_default);
        }
        return convertView;
    }
}
