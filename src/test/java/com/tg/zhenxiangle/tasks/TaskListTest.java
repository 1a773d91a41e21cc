/*
 * Checks TaskListActivity opened from the Home tab's grid: paging with SmartRefreshLayout, help
 * entries opening a web page, and a claim made in the detail screen updating the list. list() taps
 * the grid cell at the TYPE's ordinal, starts the captured intent and waits for a given row count.
 * row() scrolls to a position and lays the RecyclerView out at a fixed 1080 by 1920 pixels, so a
 * view holder exists for that position.
 */
package com.tg.zhenxiangle.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.TaskDetailActivity;
import com.tg.zhenxiangle.activity.TaskListActivity;
import com.tg.zhenxiangle.activity.WebViewActivity;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

public class TaskListTest extends TasksTest {

    /** The list the Home tab's grid opens for a type, once its first page has arrived. */
    private static TaskListActivity list(TYPE type, int rows) {
        AppCompatActivity home = tab(new HomeFragment());
        ((GridView) home.findViewById(R.id.gv_home)).performItemClick(null, type.ordinal(), type.ordinal());
        TaskListActivity activity = start(TaskListActivity.class, shadowOf(home).getNextStartedActivity());
        // The first page arrives asynchronously, and the adapter count is how the caller knows it
        // has arrived.
        assertTrue(TestBackend.waitFor(() -> rows(activity).getAdapter().getItemCount() == rows));
        return activity;
    }

    private static RecyclerView rows(TaskListActivity activity) {
        return activity.findViewById(R.id.recyle_tasklist);
    }

    private static View row(TaskListActivity activity, int position) {
        RecyclerView rows = rows(activity);
        rows.scrollToPosition(position);
        // RecyclerView binds holders only for laid-out positions, so the list is measured and laid
        // out by hand after scrolling; otherwise findViewHolderForAdapterPosition could return
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadsMorePagesUpToTheLastAndAPullStartsOver() {
        TaskListActivity activity = list(TYPE.photo, 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // A one-element array lets the lambda count loads, and the wrapper still calls the
        // activity's own onLoadMore.
        int[] loads = {0};
        refresh.setOnLoadMoreListener(layout -> {
            loads[0]++;
            activity.onLoadMore(layout);
        });
        refresh.autoLoadMore();
        // Ten rows on the first page plus two on the last make 12.
        assertTrue(TestBackend.waitFor(() -> rows(activity).getAdapter().getItemCount() == 12));
        TextView title = row(activity, 11).findViewById(R.id.tv_item_tasklist_title);
        assertEquals("本地生活优惠", title.getText().toString());
        // A load after the last page does not reach the listener, so the count stays at 1.
        refresh.autoLoadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads[0]);

        row(activity, 0); // back at the top, where a pull down refreshes
        // A downward drag of 300 pixels, from y=100 to y=400, triggers a refresh that reloads the
        // first page of ten rows.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        assertTrue(TestBackend.waitFor(() -> rows(activity).getAdapter().getItemCount() == 10));
        // After the refresh more pages can load again, so the listener is reached a second time.
        refresh.autoLoadMore();
        assertTrue(TestBackend.waitFor(() -> loads[0] == 2));
    }

    @Test
    public void aHelpEntryOpensItsPage() {
        TaskListActivity activity = list(TYPE.help, 5);
        // Row 1 of the help list opens /help/2 in WebViewActivity.
        row(activity, 1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url("/help/2"), web.getStringExtra("data"));
    }

    @Test
    public void aClaimedTaskIsJoinedAndTheListRefreshes() {
        login("13800000006");
        TaskListActivity activity = list(TYPE.photo, 10);
        TextView progress = row(activity, 0).findViewById(R.id.tv_item_tasklist_jindu);
        // Before the claim, the progress label reads 5 claimed out of 50.
        assertEquals("5/50", progress.getText().toString());
        // The margin is 4 dp converted to pixels: the cell's width is half the 1080 px layout,
        // 540, less two margins.
        int margin = Math.round(4 * activity.getResources().getDisplayMetrics().density);
        assertEquals(1080 / 2 - 2 * margin, row(activity, 0).getWidth()); // the cell fills its column less its margins
        row(activity, 0).performClick();
        // The row starts the detail screen for a result, which the list uses to refresh.
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        TaskDetailActivity detail = start(TaskDetailActivity.class, open.intent);
        TextView commit = detail.findViewById(R.id.tv_taskdetail_commit);
        assertTrue(TestBackend.waitFor(() -> "领取任务".contentEquals(commit.getText())));
        click(commit);
        assertTrue(TestBackend.waitFor(() -> "提交审核".contentEquals(commit.getText())));
        // Handing the detail screen's result code back triggers the refresh, after which this
        // user's claim turns 5/50 into 6/50.
        shadowOf(activity).receiveResult(open.intent, shadowOf(detail).getResultCode(), null);
        assertTrue(TestBackend.waitFor(() -> "6/50".contentEquals(((TextView) row(activity, 0).findViewById(R.id.tv_item_tasklist_jindu)).getText())));
    }
}
