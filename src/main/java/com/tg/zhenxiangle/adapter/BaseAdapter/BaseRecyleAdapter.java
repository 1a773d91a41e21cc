/*
 * Generic RecyclerView adapter that keeps its rows in one list and leaves the layout choice and
 * the binding to subclasses. onCreateViewHolder asks getHolder for a ViewItem, inflates that
 * layout and wraps it in a ViewHolderRecyle that finds the listed child ids once. onBindViewHolder
 * then passes that holder and the position to getView and attaches the click listeners. addItems,
 * setItems and clearItems change itemList and then call notifyDataSetChanged, so getItemCount and
 * the shown rows follow the list.
 */
package com.tg.zhenxiangle.adapter.BaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.zhenxiangle.adapter.viewholder.ViewHolderRecyle;
import com.tg.zhenxiangle.adapter.viewholder.ViewItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyleAdapter<T> extends RecyclerView.Adapter {
    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * getItemList returns this list itself, so changes made through that reference appear only
     * after a notify call.
     */
    protected List<T> itemList = new ArrayList<T>();
    /**
     * Checked at click time, so a listener set after binding still gets clicks on rows that are
     * already shown.
     */
    private RecycleClickListener recycleClickListener = null;

    public BaseRecyleAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public List<T> getItemList() {
        return itemList;
    }

    public boolean isEmpty() {
        return itemList.isEmpty();
    }

    public void addItems(List<T> list) {
        // Appends after the existing rows; a null list throws from addAll before any notify
        // happens.
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        itemList.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItem viewItem = getHolder(parent, viewType);
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(viewItem.getLayoutId(), parent, false);
        return new ViewHolderRecyle(view, viewItem.getIds());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        getView((ViewHolderRecyle) holder, position);
        // The position is captured when the row is bound, so the listener gets the index the row
        // had at its last bind.
        holder.itemView.setOnClickListener(view -> {
            if (recycleClickListener != null) {
                recycleClickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (recycleClickListener != null) {
                recycleClickListener.onLongClick(view, position);
                // The long press is consumed only when a listener is set; otherwise returning
                // false lets the event fall through.
                return true;
            }
            return false;
        });


    }

    protected abstract ViewItem getHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void getView(ViewHolderRecyle holder, int position);


    @Override
    public int getItemCount() {
        return getItemList().size();
    }


    public void setRecycleClickListener(RecycleClickListener recycleClickListener) {
        this.recycleClickListener = recycleClickListener;
    }


    /**
     * 简便点击事件接口
     */
    public interface RecycleClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View v, int position);

        /**
         * 长按事件
         */
        void onLongClick(View v, int position);
    }
}
