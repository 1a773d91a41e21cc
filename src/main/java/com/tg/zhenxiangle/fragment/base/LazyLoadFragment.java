/*
 * Calls loadData at most once per instance, once the view exists and the fragment is first shown.
 * Two paths lead there: ViewPager visibility hints go through setUserVisibleHint and
 * tryLoadDataForViewPager, and show or hide transactions go through onHiddenChanged and
 * tryLoadDataForFtmanager, which checks only that the view exists. onActivityCreated marks the
 * view ready and tries again, because a hint can arrive before the view exists.
 */
package com.tg.zhenxiangle.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * <pre>
 * 此Fragment支持在 Fragment 和 ViewPager 中的 懒加载
 * </pre>
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isDataLoaded;
    private boolean isVisibleToUser;
    private boolean isViewCreated;
    /**
     * It starts true and has package access, so a parent fragment can read a child's state; only
     * onHiddenChanged changes it.
     */
    boolean isHidden = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        tryLoadDataForViewPager();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // A fragment shown by a transaction, outside a pager, gets no visible hint: it counts as
        // visible unless it was added hidden.
        if (getUserVisibleHint() && !isHidden()) {
            isVisibleToUser = true;
        }
        tryLoadDataForViewPager();
    }


    /**
     * viewpager 调用
     */
    public void tryLoadDataForViewPager() {
        // Nothing in this class clears isDataLoaded, so later hints never load again.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            loadData();
            isDataLoaded = true;
        }
    }


    /**
     * fragment 嵌套 Fragment
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!isHidden) {
            tryLoadDataForFtmanager();
        }
    }

    /**
     * 如果这个fragment中还存在了fragment处理显示隐藏
     * 遍历子fragment,找到未隐藏的,然后触发它的懒加载
     */
    private void dispatchParentHiddenState() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment lazyLoadFragment = (LazyLoadFragment) fragment;
                if (!lazyLoadFragment.isHidden) {
                    lazyLoadFragment.tryLoadDataForFtmanager();
                }
            }
        }
    }


    public void tryLoadDataForFtmanager() {
        // The flag is set before loadData here, so a call that comes back into this method during
        // loadData does nothing.
        if (!isDataLoaded && isViewCreated) {
            isDataLoaded = true;
            loadData();
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

}
