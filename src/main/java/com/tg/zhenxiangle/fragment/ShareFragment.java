/*
 * Hosts a tabbed pager with one ShareStatusFragment per STATUS value, each sharing the TYPE passed
 * to the constructor. init builds the child fragments and tab titles in STATUS declaration order
 * so tab i and page i match, gives the fragments to a FragmentAdapter on the child fragment
 * manager, and links the SlidingTabLayout to the ViewPager. Data loading is left to the child
 * fragments, since this fragment's own loadData and onReload are empty.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.adapter.BaseAdapter.FragmentAdapter;
import com.tg.zhenxiangle.domain.STATUS;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.base.BaseFragment;

import java.util.ArrayList;

public class ShareFragment extends BaseFragment {

    @BindView(R.id.tab_menu_share)
    SlidingTabLayout tab_menu_share;
    @BindView(R.id.vp_share)
    ViewPager vp_share;

    private Context mContext;
    private FragmentAdapter mAdapter;
    private TYPE type;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public ShareFragment(TYPE type) {
        this.type = type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();
        initView();
        initData();
    }

    private void initView() {
        String[] titles = new String[STATUS.values().length];
        // Cleared first so a repeated init does not append a second set of pages behind the first.
        mFragments.clear();
        for (int i = 0; i < STATUS.values().length; i++) {
            ShareStatusFragment item = new ShareStatusFragment(type, STATUS.values()[i]);
            titles[i] = STATUS.values()[i].getTitle();
            mFragments.add(item);
        }
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mAdapter = new FragmentAdapter(getChildFragmentManager());
        mAdapter.setItemList(mFragments);
        vp_share.setAdapter(mAdapter);
        tab_menu_share.setViewPager(vp_share, titles);
    }

    private void initData() {

    }

    @Override
    public void onReload(View v) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

}
