/*
 * Fills a team-member list in which each MyTeam item becomes a row. The row shows avatar, name,
 * contributed earnings, join time and membership level, while the share view stays hidden.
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
import com.tg.zhenxiangle.model.bean.MyTeam;
import com.tg.zhenxiangle.util.DisplayImageUtil;

public class TeamAdapter extends BaseNetprofitApdater {


    private Context mContext;

    public TeamAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTeam myTeam = (MyTeam) getItem(position);
        ViewHolder viewHolder;
        // A recycled row is reused only if it is tagged. Otherwise the layout is inflated and its
        // six views are collected by index, from 0 for the avatar to 5 for the time.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_team, null);
            viewHolder = new ViewHolder(convertView, new int[]{
                    R.id.iv_item_team_face,
                    R.id.tv_item_team_name,
                    R.id.tv_item_team_share,
                    R.id.tv_item_team_level,
                    R.id.iv_item_team_amount,
                    R.id.iv_item_team_time,

            });
        }
        // The default man icon is passed as the avatar's fallback. The texts that follow are built
        // by concatenation, so a rebate count of 12 and layer 2 show 贡献收益12元 and 2级成员.
        DisplayImageUtil.displayImageDefault((ImageView) viewHolder.getItemView()[0],myTeam.getAvatar(),R.mipmap.icon_default_man);
        ((TextView) viewHolder.getItemView()[1]).setText(myTeam.getUserName());
        ((TextView) viewHolder.getItemView()[4]).setText("贡献收益" + myTeam.getRebate_count() + "元");
        ((TextView) viewHolder.getItemView()[5]).setText(myTeam.getAdd_time());
        // Hidden for every row, whatever the item holds.
        viewHolder.getItemView()[2].setVisibility(View.GONE);
        ((TextView) viewHolder.getItemView()[3]).setText(myTeam.getLayer() + "级成员");
        return convertView;
    }


}
