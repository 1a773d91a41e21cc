/*
 * Shows a two-tab screen where each tab holds a ReleaseFragment, one built for TYPE.photo and one
 * for TYPE.link, and a CommonTabLayout swaps them inside one frame layout. init runs initView,
 * which builds both fragments, wraps each title as a tab entry and hands both lists to the tab
 * layout together.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.domain.TASK;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.ReleaseFragment;
import com.tg.zhenxiangle.model.bean.MainMenu;

import java.util.ArrayList;

public class MyReleaseActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.tab_menu_task)
    CommonTabLayout tab_menu_task;
    @BindView(R.id.ftlt_info_task)
    FrameLayout ftlt_info_task;
    /**
     * Tab labels. The label at index i must match the fragment at index i in fragmentList, because
     * the tab layout pairs them by position.
     */
    private String[] mTitles = {
        "图文发布",
        "链接发布"
    };
    private ArrayList fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ReleaseFragment fragmentReleseLink;
    private ReleaseFragment fragmentRelesePhoto;
    private TASK task;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        initView();
    }

    private void initView() {
        mContext = this;
        fragmentRelesePhoto = new ReleaseFragment(TYPE.photo);
        fragmentReleseLink = new ReleaseFragment(TYPE.link);
        fragmentList.add(fragmentRelesePhoto);
        fragmentList.add(fragmentReleseLink);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MainMenu(mTitles[i], 0,0));
        }
        // Passes the frame's id as the container, so selecting tab 1 shows fragmentReleseLink
        // there and tab 0 shows fragmentRelesePhoto.
        tab_menu_task.setTabData(mTabEntities,this,R.id.ftlt_info_task,fragmentList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrelease;
    }
}
