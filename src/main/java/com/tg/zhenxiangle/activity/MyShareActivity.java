/*
 * Shows a three-tab share screen where each tab holds a ShareFragment built for TYPE.photo,
 * TYPE.link or TYPE.video, and a CommonTabLayout swaps them in one frame layout. init calls
 * initView, which fills fragmentList and mTabEntities in the same order so that tab i shows
 * fragment i.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.domain.TASK;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.ShareFragment;
import com.tg.zhenxiangle.model.bean.MainMenu;

import java.util.ArrayList;

public class MyShareActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.tab_menu_share)
    CommonTabLayout tab_menu_share;
    @BindView(R.id.ftlt_info_share)
    FrameLayout ftlt_info_share;
    /**
     * Three tab labels. Their count and order must match the three fragments added in initView, or
     * tabs and pages fall out of step.
     */
    private String[] mTitles = {
        "图文分享",
        "链接分享",
        "视频分享"
    };
    private ArrayList fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ShareFragment fragmentSharePhoto;
    private ShareFragment fragmentShareLink;
    private ShareFragment fragmentShareVideo;
    private TASK task;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        initView();
    }

    private void initView() {
        mContext = this;
        fragmentSharePhoto = new ShareFragment(TYPE.photo);
        fragmentShareLink = new ShareFragment(TYPE.link);
        fragmentShareVideo = new ShareFragment(TYPE.video);
        fragmentList.add(fragmentSharePhoto);
        fragmentList.add(fragmentShareLink);
        fragmentList.add(fragmentShareVideo);
        // Adds one tab entry per title, with both numeric arguments set to zero.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MainMenu(mTitles[i], 0,0));
        }
        // Passes the activity and the frame's id so the tab layout places the selected fragment in
        // that frame. For example, selecting tab 2 shows fragmentShareVideo.
        tab_menu_share.setTabData(mTabEntities,this,R.id.ftlt_info_share,fragmentList);
    }

    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshare;
    }
}
