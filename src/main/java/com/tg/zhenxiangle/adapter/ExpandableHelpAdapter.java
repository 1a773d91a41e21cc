/*
 * Expandable help list. Each HelpContentDTO is a group row showing its title and has exactly one
 * child row showing its contents. There is no separate child object: getChildView reads the
 * group's own entry by groupPosition. setData replaces the whole list and notifies the view, which
 * then calls the count and view methods again.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolder;
import com.tg.zhenxiangle.model.bean.HelpContentDTO;

import java.util.ArrayList;
import java.util.List;

public class ExpandableHelpAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private List<HelpContentDTO> data;

    public ExpandableHelpAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has a single child, the body text of that help entry.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child view reads data directly instead of going through getChild, so no child object
        // is returned.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id; with hasStableIds false, the list does not assume ids
        // survive a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because a group never has more than one child.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Group rows are recycled only when the old view carries a holder tag; otherwise a fresh
        // view_item_helper row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_helper, null);
            holder = new ViewHolder(convertView, R.id.tv_item_helper_title);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[0]).setText(getData().get(groupPosition).getContentTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_helper_child, null);
            holder = new ViewHolder(convertView, R.id.tv_item_helper_child_content);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((TextView) holder.getItemView()[0]).setText(getData().get(groupPosition).getContents());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<HelpContentDTO> getData() {
        return data;
    }

    public void setData(List<HelpContentDTO> data) {
        // The given list is stored as is, not copied, and notifyDataSetChanged makes the
        // expandable list rebuild its rows.
        this.data = data;
        notifyDataSetChanged();
    }
}
