/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry
 * here): wraps its one content child; pulling down at the top starts a refresh, pulling up at the
 * bottom starts a load-more, each shown by a text bar until finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int threshold;
    private TextView header;
    private TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    // 1 while pulling down from the top, -1 while pulling up from the bottom, 0 otherwise.
    private int dragMode;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // The header and footer here are fixed grey text bars laid over the content, whereas the
        // library takes pluggable header and footer views set on the layout and otherwise supplies
        // default ones of its own.
        header = addBar(Gravity.TOP);
        footer = addBar(Gravity.BOTTOM);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh as if the user had pulled, on the next turn of the main loop. */
    public void autoRefresh() {
        // This posts straight away and plays no pull animation, unlike the library, whose
        // autoRefresh first animates the header open and only then starts the refresh.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh) startRefresh();
            }
        });
    }

    /** Starts a load-more as if the user had pulled up at the bottom, on the next turn of the main loop. */
    public void autoLoadMore() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (enableLoadMore) startLoadMore();
            }
        });
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        showBar(header, "正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        showBar(footer, "正在加载...");
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void showBar(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
    }

    private int dragModeFor(float dy) {
        if (refreshing || loading || content == null) return 0;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragMode == 0) {
            dragMode = dragModeFor(ev.getY() - downY);
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) dragMode = dragModeFor(dy);
                if (dragMode != 0) {
                    float pull = Math.min(Math.abs(dy) / 2, threshold * 2);
                    content.setTranslationY(dragMode * pull);
                    showBar(dragMode > 0 ? header : footer, Math.abs(dy) >= threshold
                            ? (dragMode > 0 ? "释放立即刷新" : "释放立即加载") : (dragMode > 0 ? "下拉刷新" : "上拉加载更多"));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the content snaps back to its place and only the bar marks the
                // refresh, while the library keeps the content pulled open by the header's height
                // until finishRefresh.
                if (content != null) content.setTranslationY(0);
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= threshold;
                if (dragMode > 0) {
                    header.setVisibility(GONE);
                    if (release) startRefresh();
                } else if (dragMode < 0) {
                    footer.setVisibility(GONE);
                    if (release) startLoadMore();
                }
                dragMode = 0;
                break;
        }
        return true;
    }
}
