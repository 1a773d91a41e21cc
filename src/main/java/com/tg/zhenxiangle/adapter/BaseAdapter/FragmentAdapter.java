/*
 * Pager adapter that serves fragments and tab titles from data handed in through setItemList and
 * setTiles. getCount follows the fragment list, and getPageTitle reads the title array at the same
 * position, so the array must be set and be at least as long as the fragment list.
 */
package com.tg.zhenxiangle.adapter.BaseAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tg.zhenxiangle.model.bean.MyTeam;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    protected List<Fragment> itemList = new ArrayList<>();
    List<MyTeam> data;


    public FragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }

    /**
     * Empty body, so the superclass step that detaches the fragment of a page leaving range never
     * runs.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public Fragment getItem(int i) {
        return itemList.get(i);
    }

    public void setItemList(ArrayList<Fragment> objects) {
        // Keeps the caller's list rather than a copy and does not notify the pager.
        itemList = objects;
    }

    public void setTiles(String[] mTiles) {
        mTitles = mTiles;
    }

    public void setData(List<MyTeam> children) {
        data = children;
        notifyDataSetChanged();
    }

}
