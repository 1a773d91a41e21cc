/*
 * List-item holder that finds each given child id in the row view once, in argument order, and
 * stores itself as that view's tag so later binds can reuse the lookups.
 */
package com.tg.zhenxiangle.adapter.viewholder;

import android.view.View;

public class ViewHolder {
    private View[] itemView; // 每个条目里的子布局,因为子View不一定只有一个,所以用数组

    public ViewHolder(View convertView, int... ids) {
        itemView = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            itemView[i] = convertView.findViewById(ids[i]);
        }
        convertView.setTag(this); // 一旦ViewHolder实例化就将其设置为对应条目的tag
    }

    public View[] getItemView() {
        return itemView;
    }
}
