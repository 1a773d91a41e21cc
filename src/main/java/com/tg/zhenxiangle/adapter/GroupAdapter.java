/*
 * List adapter for groups. Each Group row shows its title, its friend base followed by 好友数 and its
 * task limit followed by 任务数. Items come from BaseNetprofitApdater, and a recycled row is reused
 * through its tagged holder.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.model.bean.Group;

public class GroupAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public GroupAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be Group instances; the cast runs before any view work.
        Group group = (Group) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_group, null);
            holder = new ViewHolder(convertView, R.id.tv_group_title, R.id.tv_group_count, R.id.tv_group_tasklimit);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[0]).setText(group.getTitle());
        ((TextView) holder.getItemView()[1]).setText(group.getFriendBase() + "好友数");
        ((TextView) holder.getItemView()[2]).setText(group.getTaskLimit() + "任务数");
        return convertView;
    }
}
