package com.tg.zhenxiangle.adapter.BaseAdapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for ListView and GridView rows that keeps its own item list; subclasses build each
 * row in getView.
 */
public abstract class BaseNetprofitApdater<T> extends BaseAdapter {
    protected Context context;
    /**
     * Owned by the adapter and never null. getItemList returns this live list, so changes made
     * through it need a notifyDataSetChanged from the caller.
     */
    protected List<T> itemList = new ArrayList<T>();

    public BaseNetprofitApdater(Context context) {
        this.context = context;
    }

    public List<T> getItemList() {
        return itemList;
    }

    /**
     * Appends to the current list and redraws.
     */
    public void addItems(List<T> list) {
        // A null list throws NullPointerException. An empty list still triggers a redraw.
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list show
     * only after another setItems.
     */
    public void setItems(List<T> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }
}
