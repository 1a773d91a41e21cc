/*
 * Withdrawal record list. Each Outlay row shows its serial number formatted with
 * str_withdrawdetail_ordernum, its withdrawal time, its amount formatted with str_money_rmb, and
 * its remarks and state as raw text. Rows are inflated from view_item_outlay and reused through
 * the holder kept in the view's tag.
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
import com.tg.zhenxiangle.model.bean.Outlay;
import com.tg.zhenxiangle.util.StringUtils;

/**
 * 支出
 */
public class OutlayAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public OutlayAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Outlay outlay = (Outlay) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_outlay, null);
            // The five ids are passed in display order, so getItemView indices 0 to 4 are serial
            // number, time, amount, remarks and status in that order.
            holder = new ViewHolder(convertView, R.id.tv_item_withdrawdetail_serialno, R.id.tv_item_withdrawdetail_time, R.id.tv_item_withdrawdetail_amount, R.id.tv_item_withdrawdetail_remarks, R.id.tv_item_withdrawdetail_status);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[0]).setText(StringUtils.formatString(R.string.str_withdrawdetail_ordernum,outlay.getSerial_no()));
        ((TextView) holder.getItemView()[1]).setText(outlay.getWithdrawTime());
        ((TextView) holder.getItemView()[2]).setText(StringUtils.formatString(R.string.str_money_rmb, outlay.getAmount()));
        ((TextView) holder.getItemView()[3]).setText(outlay.getRemarks());
        ((TextView) holder.getItemView()[4]).setText(outlay.getState());

        return convertView;
    }

}
