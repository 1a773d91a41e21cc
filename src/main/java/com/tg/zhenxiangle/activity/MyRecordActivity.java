/*
 * Shows the user's records on two swipeable pages, income records and withdrawal records, with a
 * sliding tab bar above them. It is also the screen opened for a "UserWithdraw" push in
 * MainActivity. initView creates both fragments, gives them to the pager's adapter and then links
 * the tab bar to the pager.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.BaseAdapter.FragmentAdapter;
import com.tg.zhenxiangle.fragment.RecordIncomeFragment;
import com.tg.zhenxiangle.fragment.RecordOutlayFragment;

import java.util.ArrayList;

/**
 * 我的记录页面
 */
public class MyRecordActivity extends BaseActivity {
    @BindView(R.id.tab_menu_record)
    SlidingTabLayout tab_menu_record;//选项卡
    @BindView(R.id.vp_record)
    ViewPager vp_record;//容器

    private Context mContext;
    private FragmentAdapter mAdapter;//fragment适配器

    private RecordIncomeFragment fragmentIncome;//收入记录
    private RecordOutlayFragment fragmentOutlay;//提现记录


    /**
     * Titles are paired with mFragments by index, so income comes first and withdrawal second, and
     * the two lists must keep the same length.
     */
    private String[] mTitles = {"收入记录", "提现记录",};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrecord;
    }

    /**
     * 初始化选项卡和页面
     */
    private void initView() {
        mContext = this;
        fragmentIncome = new RecordIncomeFragment();
        fragmentOutlay = new RecordOutlayFragment();

        mFragments.add(fragmentIncome);
        mFragments.add(fragmentOutlay);

        // The adapter is built with the activity's fragment manager and then given the page list
        // before it is attached to the pager.
        mAdapter = new FragmentAdapter(getSupportFragmentManager());
        mAdapter.setItemList(mFragments);
        vp_record.setAdapter(mAdapter);
        // Called after the pager has its adapter, so the tab bar can match each title to a page.
        tab_menu_record.setViewPager(vp_record, mTitles);
    }

}
