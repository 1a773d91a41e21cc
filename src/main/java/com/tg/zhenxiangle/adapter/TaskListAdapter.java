/*
 * Feeds a RecyclerView whose row layout and binding both depend on the TYPE fixed at construction.
 * Help rows show a HelpContentDTO's title and intro. Every other type shows a MyTask card with
 * image, title, reward and join count. getHolder picks the layout and view ids, and getView binds
 * through the same switch, so the holder's view indexes match the item class it casts to.
 */
package com.tg.zhenxiangle.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseRecyleAdapter;
import com.tg.zhenxiangle.adapter.viewholder.ViewHolderRecyle;
import com.tg.zhenxiangle.adapter.viewholder.ViewItem;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.model.bean.HelpContentDTO;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.StringUtils;

public class TaskListAdapter extends BaseRecyleAdapter {

    /**
     * Read by both getHolder and getView. Changing it after holders exist would bind items against
     * views built for the other layout.
     */
    TYPE type;

    public TaskListAdapter(Context context,TYPE type) {
        super(context);
        this.type=type;
    }

    @Override
    protected ViewItem getHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ViewItem item=null;
        switch (type){
            case help:
                item=new ViewItem(R.layout.view_item_taskhelp,new int[]{
                        R.id.tv_item_taskhelp_title,
                        R.id.tv_item_taskhelp_content
                });
                break;
            default:
                // The default layout covers every non-help type. Its view indexes 0 to 4 are
                // photo, title, amount, progress and status.
                item=new ViewItem(R.layout.view_item_tasklist,new int[]{
                        R.id.iv_item_tasklist_photo,
                        R.id.tv_item_tasklist_title,
                        R.id.tv_item_tasklist_amout,
                        R.id.tv_item_tasklist_jindu,
                        R.id.tv_item_tasklist_status
                });
                break;
        }
        return item;
    }

    @Override
    protected void getView(ViewHolderRecyle holder, int position) {
        switch (type){
            case help:
                // Items must be HelpContentDTO for help lists and MyTask otherwise, or the cast
                // fails.
                HelpContentDTO helpContentDTO= (HelpContentDTO) getItemList().get(position);
                ((TextView) holder.getItemView()[0]).setText(helpContentDTO.getContentTitle());
                ((TextView) holder.getItemView()[1]).setText(helpContentDTO.getIntro());
                break;
            default:
                MyTask task = (MyTask) getItemList().get(position);
                DisplayImageUtil.displayImageNoCrop(((ImageView) holder.getItemView()[0]), task.getImg_url());
                ((TextView) holder.getItemView()[1]).setText(task.getTitle());
                ((TextView) holder.getItemView()[2]).setText(StringUtils.formatString(R.string.str_money_rmb, task.getAmount()));
                // A limit of 0 means unlimited. For example, 5 joined with limit 0 shows 5/不限, and
                // with limit 20 shows 5/20.
                String num=task.getNums_limit()==0?"不限":String.valueOf(task.getNums_limit());
                ((TextView) holder.getItemView()[3]).setText(task.getJoin_nums()+"/"+num);
                break;
        }
    }
}
