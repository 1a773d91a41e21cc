/*
 * Task list for shares. Each MyTask row loads its image URL through DisplayImageUtil and shows its
 * title, add time, amount followed by 元, and user mission remarks. The STATUS value is supplied by
 * whoever creates the adapter and kept on it. Rows come from view_item_share and are reused
 * through the holder tag.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.domain.STATUS;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.util.DisplayImageUtil;

public class ShareAdapter extends BaseNetprofitApdater {

    private Context mContext;

    /**
     * Set once in the constructor; getView does not read it.
     */
    STATUS status;

    public ShareAdapter(Context context, STATUS status) {
        super(context);
        mContext = context;
        this.status = status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTask share = (MyTask) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_share, null);
            // The ids are passed in display order, so getItemView indices 0 to 4 are image, title,
            // time, amount and remarks.
            holder = new ViewHolder(convertView, R.id.iv_item_share_img, R.id.tv_item_share_title, R.id.tv_item_share_time, R.id.tv_item_share_amount, R.id.tv_item_share_remarks);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image loading is delegated to DisplayImageUtil with the task's image URL.
        DisplayImageUtil.displayImage(((ImageView) holder.getItemView()[0]), share.getImg_url());
        ((TextView) holder.getItemView()[1]).setText(share.getTitle());
        ((TextView) holder.getItemView()[2]).setText(share.getAdd_time());
        ((TextView) holder.getItemView()[3]).setText(share.getAmount() + "元");
        ((TextView) holder.getItemView()[4]).setText(share.getUserMissionRemarks());

        return convertView;
    }
}
