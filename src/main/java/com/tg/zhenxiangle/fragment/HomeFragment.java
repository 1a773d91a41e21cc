/*
 * Home screen that shows a grid filled by HomeAdapter and opens TaskListActivity for the tapped
 * cell. loadData and onReload are empty, so the grid content comes only from the adapter.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.TaskListActivity;
import com.tg.zhenxiangle.adapter.HomeAdapter;
import com.tg.zhenxiangle.customview.CustomGridView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.base.BaseFragment;

/**
 * 首页：任务类型宫格，点击进入该类型的任务列表
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private HomeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        CustomGridView gvHome = mView.findViewById(R.id.gv_home);
        mAdapter = new HomeAdapter(getActivity());
        gvHome.setAdapter(mAdapter);
        gvHome.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TaskListActivity.class);
        // The cast expects HomeAdapter.getItem to return a TYPE. Enum values are Serializable, so
        // the extra can be read back under the key "data".
        intent.putExtra("data", (TYPE) mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onReload(View v) {
    }
}
