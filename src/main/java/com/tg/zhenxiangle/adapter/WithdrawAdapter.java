/*
 * Lists withdrawal amount tiers as WithdrawLimit items. Each tier is marked affordable or not
 * against the balance given to setAmount, and a mark shows on the selected tier. setAmount stores
 * the balance, clears every selection and refreshes the list. getSelect then reports the tier
 * flagged selected, or null.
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
import com.tg.zhenxiangle.model.bean.WithdrawLimit;

public class WithdrawAdapter extends BaseNetprofitApdater{

    private Context mContext;
    /**
     * The balance that tiers are compared against. It is 0 until setAmount runs, so until then
     * every positive tier reads as not withdrawable.
     */
    private int amount;

    public WithdrawAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView!=null&&convertView.getTag()!=null){
            viewHolder= (ViewHolder) convertView.getTag();
        }else {
            convertView= LayoutInflater.from(context).inflate(R.layout.view_item_withdraw,null);
            // Indexes 0 and 1 both show the tier amount, index 2 the withdrawable status, and
            // index 3 the selection mark.
            viewHolder=new ViewHolder(convertView,new int[]{
                    R.id.tv_item_withdraw_img,
                    R.id.tv_item_withdraw_amount,
                    R.id.tv_item_withdraw_status,
                    R.id.tv_item_withdraw_iscanwithdraw
            });
        }
        WithdrawLimit withdraw= (WithdrawLimit) getItem(position);
        int money=withdraw.getMoney();
        boolean isSelect=withdraw.isSelect();
        ((TextView) viewHolder.getItemView()[0]).setText(String.valueOf(money));
        ((TextView) viewHolder.getItemView()[1]).setText(String.valueOf(money));
        // An equal amount counts as affordable. With a balance of 50, tiers 10 and 50 show the yes
        // text in red and tier 100 shows the no text in gray.
        if(amount>=money){
            ((TextView) viewHolder.getItemView()[2]).setText(context.getString(R.string.str_withdraw_yes));
            ((TextView) viewHolder.getItemView()[2]).setTextColor(context.getResources().getColor(R.color.red_bright));
        }else {
            ((TextView) viewHolder.getItemView()[2]).setText(context.getString(R.string.str_withdraw_no));
            ((TextView) viewHolder.getItemView()[2]).setTextColor(context.getResources().getColor(R.color.color_text_gray_qian));
        }
        if(isSelect){
            viewHolder.getItemView()[3].setVisibility(View.VISIBLE);
        }else {
            viewHolder.getItemView()[3].setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Scans in list order and returns the first selected tier. If several are flagged, only the
     * earliest is returned, and right after setAmount none is, so the result is null.
     */
    public WithdrawLimit getSelect(){
        for (int i=0;i<getCount();i++){
            if(((WithdrawLimit)getItem(i)).isSelect()){
                return (WithdrawLimit) getItem(i);
            }
        }
        return null;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        // Clearing every selection means a tier picked under an old balance is dropped once the
        // balance changes. notifyDataSetChanged then redraws both the status texts and the marks.
        for (int i=0;i<getCount();i++){
            ((WithdrawLimit)getItem(i)).setSelect(false);
        }
        notifyDataSetChanged();
    }
}
