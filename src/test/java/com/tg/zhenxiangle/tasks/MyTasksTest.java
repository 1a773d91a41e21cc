/*
 * Covers the My Share and My Release screens reached from the Mine tab. fromMine hosts a
 * MineFragment, clicks a button and returns the intent it started, which each test checks for its
 * TASK value and then starts itself. The share tests dig through nested fragments:
 * MyShareActivity's first fragment holds a SlidingTabLayout and a ViewPager whose FragmentAdapter
 * pages list tasks by status, and tapping a row opens TaskDetailActivity.
 */
package com.tg.zhenxiangle.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.MyReleaseActivity;
import com.tg.zhenxiangle.activity.MyShareActivity;
import com.tg.zhenxiangle.activity.TaskDetailActivity;
import com.tg.zhenxiangle.adapter.BaseAdapter.FragmentAdapter;
import com.tg.zhenxiangle.customview.CustomGridView;
import com.tg.zhenxiangle.domain.TASK;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.MineFragment;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.util.loadpage.EmptyCallback;

import org.junit.Test;

import indi.liyi.viewer.ViewData;

import java.util.List;

public class MyTasksTest extends TasksTest {

    /** The screen the Mine tab's button opens. */
    private static Intent fromMine(int button) {
        // The started screen is not run; only its intent is captured, so callers must start it
        // with start().
        AppCompatActivity host = tab(new MineFragment());
        click(host.findViewById(button));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void sharedTasksByStatusAndARowOpensTheDetail() {
        login("13800000001");
        Intent intent = fromMine(R.id.llyt_mint_myshare);
        // The share screen is told which list to show by a TASK value in the "data" extra.
        assertEquals(TASK.share, intent.getSerializableExtra("data"));
        MyShareActivity activity = start(MyShareActivity.class, intent);
        View photo = activity.getSupportFragmentManager().getFragments().get(0).getView(); // 图文分享
        SlidingTabLayout tabs = photo.findViewById(R.id.tab_menu_share);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2)); // 已完成
        ViewPager pages = photo.findViewById(R.id.vp_share);
        // The page's view is read straight from getItem(2), so that fragment must already be
        // created; the tab click above selects that page.
        ListView done = ((FragmentAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.lv_share_status);
        // The list fills asynchronously from the backend, and the seeded user has one finished
        // photo share.
        assertTrue(TestBackend.waitFor(() -> done.getAdapter().getCount() == 1));
        // getView with a null convertView builds a fresh row, so the title is read without laying
        // out the ListView.
        View row = done.getAdapter().getView(0, null, done);
        assertEquals("春季新品海报转发", ((TextView) row.findViewById(R.id.tv_item_share_title)).getText().toString());
        // performItemClick goes through the list's item listener, which starts the detail screen
        // with the task's type.
        done.performItemClick(row, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TYPE.photo, open.getSerializableExtra("type"));
        TaskDetailActivity detail = start(TaskDetailActivity.class, open);
        TextView commit = detail.findViewById(R.id.tv_taskdetail_commit);
        CustomGridView review = detail.findViewById(R.id.gv_taskdetail_lookreview);
        // The button text and the proof grid fill when the detail data arrives, and a finished
        // task shows its single proof image.
        assertTrue(TestBackend.waitFor(() -> "已完成".contentEquals(commit.getText()) && review.getAdapter().getCount() == 1));
        // Image sources are full URLs on the test backend, built here with url().
        assertEquals(url("/files/photo.png"), ((ViewData) review.getAdapter().getItem(0)).getImageSrc());
    }

    @Test
    public void aStatusWithNoTasksShowsTheEmptyPage() {
        login("13800000001");
        MyShareActivity activity = start(MyShareActivity.class, fromMine(R.id.llyt_mint_myshare));
        ViewPager pages = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.vp_share);
        BaseFragment ongoing = (BaseFragment) ((FragmentAdapter) pages.getAdapter()).getItem(0); // 进行中: none of the photo tasks
        // loadService switches to EmptyCallback when a status page loads no tasks; comparing the
        // class tells the empty page apart from the loading or error pages.
        assertTrue(TestBackend.waitFor(() -> ongoing.loadService.getCurrentCallback() == EmptyCallback.class));
    }

    @Test
    public void releasedTasksOpenOnTheirTypeTabs() {
        login("13800000001");
        Intent intent = fromMine(R.id.llyt_mint_myrelease);
        assertEquals(TASK.release, intent.getSerializableExtra("data"));
        MyReleaseActivity activity = start(MyReleaseActivity.class, intent);
        CommonTabLayout tabs = activity.findViewById(R.id.tab_menu_task);
        // The title is checked before the click, so a reordering of the tabs fails here rather
        // than at the visibility check.
        assertEquals("链接发布", tabs.getTitleView(1).getText().toString());
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // the tab strip's second tab
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The fragment manager lists the pages in tab order, and the click shows the second page
        // and hides the first.
        assertTrue(pages.get(1).isVisible() && !pages.get(0).isVisible());
    }
}
