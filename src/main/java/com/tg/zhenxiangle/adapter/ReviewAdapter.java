/*
 * Real-name review record list. Each Review row shows its status title, add time and remarks, each
 * wrapped in its own string resource template, and loads the certificate image through
 * DisplayImageUtil. Rows come from view_item_review and are reused when the recycled view carries
 * a holder tag.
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
import com.tg.zhenxiangle.model.bean.Review;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.StringUtils;

/**
 * 实名
 */
public class ReviewAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public ReviewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Review review = (Review) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_review, null);
            // The order of the ids sets the indices: 0 is status, 1 is time, 2 is remarks and 3 is
            // the image.
            holder = new ViewHolder(convertView, R.id.tv_review_status, R.id.tv_review_time, R.id.tv_review_remarks, R.id.iv_review_img);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[0]).setText(StringUtils.formatString(R.string.str_review_status,review.getStatusTitle()));
        ((TextView) holder.getItemView()[1]).setText(StringUtils.formatString(R.string.str_review_time,review.getAddTime()));
        ((TextView) holder.getItemView()[2]).setText(StringUtils.formatString(R.string.str_review_remarks,review.getRemarks()));
        // The certificate image URL is passed straight to DisplayImageUtil, which loads it into
        // the row's ImageView.
        DisplayImageUtil.displayImage(((ImageView) holder.getItemView()[3]),review.getCertify_img());
        return convertView;
    }
}
