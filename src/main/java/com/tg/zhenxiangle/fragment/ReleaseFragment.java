/*
 * Fragment that inflates fragment_release with a bound ListView and keeps the TYPE passed to its
 * constructor; its view setup, data loading and reload hooks run no further work.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.base.BaseFragment;

public class ReleaseFragment
        extends BaseFragment {

    @BindView(R.id.lv_release)
    ListView lvRelease;
    private Context mContext;
    private TYPE type;

    public ReleaseFragment(TYPE type) {
        this.type = type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The host activity serves as this fragment's context.
        mContext = getActivity();
        initView();
    }

    private void initView() {

    }

    private void initData() {

    }

    @Override
    public void onReload(View v) {

    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

}
