/*
 * Photo selection grid. Each PhotoChoose row loads its image from its path through
 * DisplayImageUtil and shows a checkbox that mirrors its isSelect flag. getSelectImgs and getOnly
 * both scan the whole item list from BaseNetprofitApdater, one to count the selected photos and
 * one to collect them.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.util.DisplayImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageUpdateAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public ImageUpdateAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoChoose photoChoose = (PhotoChoose) getItem(position);
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_imageupdate, null);
            holder = new ViewHolder(convertView, R.id.iv_item_imageupdate, R.id.ck_item_imageupdate);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DisplayImageUtil.displayImage(((ImageView) holder.getItemView()[0]), photoChoose.getPath());
        ((CheckBox) holder.getItemView()[1]).setChecked(photoChoose.isSelect());
        return convertView;
    }

    /**
     * Counts the items whose flag is set: five photos with the second and fourth selected give 2.
     */
    public int getSelectImgs(){
        int count=0;
        for(int i=0;i<getItemList().size();i++){
            if(((PhotoChoose)getItem(i)).isSelect()){
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list with the selected items in adapter order; the PhotoChoose objects are the
     * adapter's own, not copies.
     */
    public List<PhotoChoose> getOnly(){
        List<PhotoChoose> onlys=new ArrayList<>();
        for(int i=0;i<getItemList().size();i++){
            if(((PhotoChoose)getItem(i)).isSelect()){
                onlys.add((PhotoChoose) getItem(i));
            }
        }
        return onlys;
    }
}
