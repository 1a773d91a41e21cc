/*
 * A loader queries the device's images, and onLoadFinished turns each row's file path into an
 * unselected PhotoChoose in the grid. Tapping an item toggles its selection within the limit, and
 * the confirm button returns the adapter's chosen items.
 */
package com.tg.zhenxiangle.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.ImageUpdateAdapter;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.util.modia.LoaderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机图片：最多 "data" 张，确定后以结果 1 返回所选图片的 JSON 数组
 */
public class ImageUpdateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    private ImageUpdateAdapter adapter;
    private int max;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageupdate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without the data extra, the limit is one image.
        max = getIntent().getIntExtra("data", 1);
        ((TextView) findViewById(R.id.common_head_title)).setText(getIntent().getStringExtra("title"));
        TextView tvRight = findViewById(R.id.common_head_right_tv);
        tvRight.setText(getString(R.string.str_imageupdate_sure));
        tvRight.setOnClickListener(this);
        findViewById(R.id.common_head_left).setOnClickListener(this);
        adapter = new ImageUpdateAdapter(this);
        GridView gridView = findViewById(R.id.gv_imageupdate);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // The loader id picks the query that LoaderCreator builds, and the rows arrive in
        // onLoadFinished.
        LoaderManager.getInstance(this).initLoader(LoaderCreator.ALL_BOOK_FILE, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoChoose photo = (PhotoChoose) adapter.getItem(position);
        // Only selecting is capped, so a selected item can always be deselected at the limit; for
        // example, with max 3 and 3 selected, tapping a fourth item only shows the limit toast.
        if (!photo.isSelect() && adapter.getSelectImgs() >= max) {
            Toast.makeText(this, getString(R.string.str_imageupdate_max, max), Toast.LENGTH_SHORT).show();
            return;
        }
        // The item is replaced by a new PhotoChoose with the flag flipped rather than changed in
        // place, and then the whole grid is redrawn.
        adapter.getItemList().set(position, new PhotoChoose(photo.getPath(), !photo.isSelect()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_head_left) {
            finish();
        } else if (adapter.getSelectImgs() == 0) {
            Toast.makeText(this, getString(R.string.str_imageupdate_none), Toast.LENGTH_SHORT).show();
        } else {
            // The result code is the literal 1, not RESULT_OK, so the caller must check for 1; the
            // selection is serialized by Gson under the key data.
            setResult(1, new Intent().putExtra("data", new Gson().toJson(adapter.getOnly())));
            finish();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return LoaderCreator.create(this, id, args);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        List<PhotoChoose> list = new ArrayList<>();
        // A null cursor gives an empty list; getColumnIndexOrThrow throws if the cursor has no
        // DATA column.
        while (cursor != null && cursor.moveToNext()) {
            list.add(new PhotoChoose(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)), false));
        }
        adapter.setItems(list);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
