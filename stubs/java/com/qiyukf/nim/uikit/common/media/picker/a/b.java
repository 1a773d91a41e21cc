/*
 * Stand-in for the chat SDK's photo picker grid: a cell per photo that toggles its choice, up to
 * h photos.
 */
package com.qiyukf.nim.uikit.common.media.picker.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;

import java.util.List;

public class b extends BaseAdapter {
    final Context a_3;
    final List<PhotoInfo> c_3;
    int e;
    final int h;
    final OnPhotoSelectClickListener j;

    public b(Context context, List<PhotoInfo> photos, int max, OnPhotoSelectClickListener listener) {
        a_3 = context;
        ToastUtils2.context = context.getApplicationContext();
        c_3 = photos;
        h = max;
        j = listener;
        for (PhotoInfo photo : photos) {
            if (photo.isChoose()) {
                e++;
            }
        }
    }

    @Override
    public int getCount() {
        return c_3.size();
    }

    @Override
    public Object getItem(int position) {
        return c_3.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(a_3) : (TextView) convertView;
        boolean chosen = c_3.get(position).isChoose();
        cell.setText(chosen ? "已选" : "选择");
        cell.setSelected(chosen);
        cell.setOnClickListener(new b$1(this, position));
        return cell;
    }

    static void access$2600(b adapter, int position) {
        adapter.notifyDataSetChanged();
    }

    public interface OnPhotoSelectClickListener {
        void onPhotoSelectClick(PhotoInfo photo);
    }
}
