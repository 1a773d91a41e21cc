/*
 * List adapter that shows one permission entry per row, with its title and description, from
 * view_item_permission. Items and the inflation context come from BaseNetprofitApdater.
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
import com.tg.zhenxiangle.model.bean.PermissionModel;

public class DialogPermissionAdapter extends BaseNetprofitApdater {

    private Context mContext;

    public DialogPermissionAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated when there is no recycled view or the recycled view has no tag;
        // otherwise the holder stored in the tag is reused. getItemView indices follow the order
        // the ids are passed, so 0 is the title and 1 is the content.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_permission, null);
            holder = new ViewHolder(convertView, R.id.tv_item_permission_title, R.id.tv_item_permission_content);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every item must be a PermissionModel, or this cast throws.
        PermissionModel model = (PermissionModel) getItem(position);

        ((TextView) holder.getItemView()[0]).setText(model.getTitle());
        ((TextView) holder.getItemView()[1]).setText(model.getDescription());

        return convertView;
    }
}
