/*
 * Plain holder that BaseRecyleAdapter reads to inflate a row; the order of ids sets each child's
 * index in ViewHolderRecyle.getItemView(), and the array is stored by reference.
 */
package com.tg.zhenxiangle.adapter.viewholder;

/**
 * 该类用于保存接口传入的子布局id和条目布局id,并提供get方法返回给用户
 *
 */
public class ViewItem {

    private int layoutId;
    private int[] ids;

    public ViewItem(int layoutId, int[] ids) {
        this.layoutId = layoutId;
        this.ids = ids;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int[] getIds() {
        return ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }
}
