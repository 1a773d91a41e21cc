/*
 * Renders a withdrawal ranking list from Withdraw items. Each row shows a circular avatar, the
 * user name, the total withdrawn with a money suffix, and a formatted line with the effective-user
 * count.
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
import com.tg.zhenxiangle.customview.CircleImageView;
import com.tg.zhenxiangle.model.bean.Withdraw;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.StringUtils;

public class WithdrawRankAdapter extends BaseNetprofitApdater {
    private Context mContext;

    public WithdrawRankAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the holder check, and cast on the assumption that every entry in the list
        // is a Withdraw.
        Withdraw item = (Withdraw) getItem(position);
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_withdrawrank, null);
            viewHolder = new ViewHolder(convertView, new int[]{
                    R.id.iv_item_withdrawrank_face,
                    R.id.tv_item_withdrawrank_name,
                    R.id.tv_item_withdrawrank_money,
                    R.id.tv_item_withdrawrank_content
            });
        }
        // The avatar view is cast directly, so it must be a CircleImageView in the layout, and the
        // default man icon is its fallback. The amount is concatenated, so a total of 200 reads as
        // 200 followed by the str_money text. The last view formats title_withdrawrank_tudi with
        // the effective-user count.
        DisplayImageUtil.displayImageDefault((CircleImageView) viewHolder.getItemView()[0], item.getUserAvatar(), R.mipmap.icon_default_man);
        ((TextView) viewHolder.getItemView()[1]).setText(item.getUserName());
        ((TextView) viewHolder.getItemView()[2]).setText(item.getWithdrawTotal() + context.getString(R.string.str_money));
        ((TextView) viewHolder.getItemView()[3]).setText(StringUtils.formatString(R.string.title_withdrawrank_tudi, item.getEffectiveUser()));
        return convertView;
    }
}
