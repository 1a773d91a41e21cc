/*
 * Home menu adapter with one row per TYPE constant, in declaration order. No data is ever set: the
 * count and the items come straight from TYPE.values(). Each row shows the constant's icon, title
 * and content from view_item_home.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.domain.TYPE;

/**
 * 首页
 */
public class HomeAdapter extends BaseAdapter {

    private Context mContext;

    public HomeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TYPE type = (TYPE) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_home, null);
            holder = new ViewHolder(convertView, R.id.iv_item_home_img, R.id.tv_item_home_title, R.id.tv_item_home_content);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((ImageView) holder.getItemView()[0]).setBackgroundResource(type.getIco());
        ((TextView) holder.getItemView()[1]).setText(type.getTitle());
        ((TextView) holder.getItemView()[2]).setText(type.getContent());
        return convertView;
    }

    @Override
    public int getCount() {
        // The row count follows the enum, so adding a TYPE constant adds a home row without any
        // change here.
        return TYPE.values().length;
    }

    @Override
    public Object getItem(int position) {
        // A position outside the enum's range throws ArrayIndexOutOfBoundsException.
        return TYPE.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
