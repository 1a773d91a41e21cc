/*
 * RecyclerView holder that finds the child view for each id once at creation, so getItemView()[i]
 * is the view for ids[i].
 */
package com.tg.zhenxiangle.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderRecyle extends RecyclerView.ViewHolder {
    private View[] itemViews;


    public ViewHolderRecyle(@NonNull View itemView, int[] ids) {
        super(itemView);
        itemViews = new View[ids.length];

        // findViewById returns null for an id not in the layout, which leaves a null in that slot.
        for (int i = 0; i < getItemView().length; i++)
            getItemView()[i] = itemView.findViewById(ids[i]);
    }

    public View[] getItemView() {
        return itemViews;
    }

}
