/*
 * Income record list. Each Income row shows its remarks, add time and trade amount, with the
 * amount formatted through the str_money_add string resource. Items come from
 * BaseNetprofitApdater, and recycled rows are reused through the holder stored in their tag.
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
import com.tg.zhenxiangle.model.bean.Income;
import com.tg.zhenxiangle.util.StringUtils;

/**
 * 收入
 */
public class InComeAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public InComeAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Income income = (Income) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_income, null);
            // The holder keeps four views in id order. Only indices 1 to 3 are filled in getView;
            // index 0, the image, is not set here.
            holder = new ViewHolder(convertView, R.id.iv_item_income_img, R.id.tv_item_income_title, R.id.tv_item_income_time, R.id.tv_item_income_amount);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[1]).setText(income.getRemarks());
        ((TextView) holder.getItemView()[2]).setText(income.getAddTime());
        ((TextView) holder.getItemView()[3]).setText(StringUtils.formatString(R.string.str_money_add,income.getTradeAmount()));
        return convertView;
    }

}
