/*
 * Builds a swipeable team screen with one TeamFragment per TEAM constant, paged by a ViewPager and
 * labelled by a SlidingTabLayout. init runs initView and then initData, which has no body.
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
import com.tg.zhenxiangle.domain.TEAM;
import com.tg.zhenxiangle.fragment.TeamFragment;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.tab_menu_team)
    SlidingTabLayout tab_menu_team;
    @BindView(R.id.vp_team)
    ViewPager vp_team;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        initView();
        initData();
    }


    private void initView(){
        // Titles and fragments are filled in the same loop over TEAM.values(), so page i and title
        // i always come from the same constant. With n constants there are n pages and n titles.
        String[] titles = new String[TEAM.values().length];
        for (int i =0;i<TEAM.values().length;i++){
            Fragment fragment = new TeamFragment(TEAM.values()[i]);
            titles[i] = TEAM.values()[i].getTitle();
            mFragments.add(fragment);
        }
        mAdapter = new FragmentAdapter(getSupportFragmentManager());
        mAdapter.setItemList(mFragments);
        vp_team.setAdapter(mAdapter);
        // Runs after the adapter is set so the tab strip can read the pager's pages. The titles
        // array lines up with those pages one to one.
        tab_menu_team.setViewPager(vp_team,titles);
    }


    private void initData(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myteam;
    }
}
