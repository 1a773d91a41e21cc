/*
 * Stand-in for ImageViewer (indi.liyi.viewer, not served by any registry here): a view declared in
 * layouts that, on watch(i), shows the ViewData images full size in a swipeable pager through the
 * given ImageLoader, with an optional IndexUI overlay; a tap or Back closes it. Enter and exit
 * zoom from and to the bound group's item.
 */
package indi.liyi.viewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import indi.liyi.viewer.otherui.IndexUI;

import java.util.List;

public class ImageViewer extends FrameLayout {
    private static final ImageLoader.LoadCallback NO_REPORT = new ImageLoader.LoadCallback() {
    };
    private final ViewPager pager;
    private List<? extends ViewData> data;
    private ViewGroup group;
    private ImageLoader loader;
    private IndexUI indexUI;
    private boolean overlayStatusBar;
    private boolean enterAnim;
    private boolean exitAnim;
    private boolean showIndex;
    private long duration = 300;
    private boolean showing;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (showIndex && indexUI != null) indexUI.handleItemChanged(position, data.size());
            }
        });
        setVisibility(GONE);
    }

    /** Whether the open viewer also covers the status bar. */
    public ImageViewer overlayStatusBar(boolean overlay) {
        overlayStatusBar = overlay;
        return this;
    }

    public ImageViewer viewData(List<? extends ViewData> list) {
        data = list;
        return this;
    }

    /** The list or grid whose items the viewer zooms from and back to. */
    public ImageViewer bindViewGroup(ViewGroup viewGroup) {
        group = viewGroup;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
        return this;
    }

    public ImageViewer playEnterAnim(boolean play) {
        enterAnim = play;
        return this;
    }

    public ImageViewer playExitAnim(boolean play) {
        exitAnim = play;
        return this;
    }

    public ImageViewer duration(long millis) {
        duration = millis;
        return this;
    }

    public ImageViewer showIndex(boolean show) {
        showIndex = show;
        return this;
    }

    public ImageViewer loadIndexUI(IndexUI ui) {
        indexUI = ui;
        return this;
    }

    /** Opens the viewer on the image at position. */
    public void watch(final int position) {
        showing = true;
        if (indexUI != null) {
            View index = indexUI.obtainView(getContext());
            if (index.getParent() == null) addView(index);
            index.setVisibility(showIndex ? VISIBLE : GONE);
        }
        pager.setAdapter(new Pages());
        pager.setCurrentItem(position, false);
        if (showIndex && indexUI != null) indexUI.init(position, data.size());
        setFullScreen(true);
        setVisibility(VISIBLE);
        if (enterAnim) {
            setAlpha(0f);
            post(new Runnable() {
                @Override
                public void run() {
                    zoomToItem(position);
                    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration);
                }
            });
        }
    }

    /** While the viewer is open it takes every key, and Back closes it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!showing) return false;
        if (keyCode == KeyEvent.KEYCODE_BACK) close();
        return true;
    }

    private void close() {
        showing = false;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                setAlpha(1f);
                setScaleX(1f);
                setScaleY(1f);
                pager.setAdapter(null);
                setFullScreen(false);
            }
        };
        if (exitAnim) {
            zoomToItem(pager.getCurrentItem());
            float sx = getScaleX(), sy = getScaleY();
            setScaleX(1f);
            setScaleY(1f);
            animate().scaleX(sx).scaleY(sy).alpha(0f).setDuration(duration).withEndAction(end);
        } else {
            end.run();
        }
    }

    /** Sets pivot and scale so the viewer covers the bound group's item, or half size in the middle. */
    private void zoomToItem(int position) {
        View item = null;
        if (group != null) {
            int index = group instanceof AdapterView
                    ? position - ((AdapterView<?>) group).getFirstVisiblePosition() : position;
            if (index >= 0 && index < group.getChildCount()) item = group.getChildAt(index);
        }
        if (item == null || getWidth() == 0 || getHeight() == 0) {
            setPivotX(getWidth() / 2f);
            setPivotY(getHeight() / 2f);
            setScaleX(0.5f);
            setScaleY(0.5f);
            return;
        }
        int[] from = new int[2];
        int[] self = new int[2];
        item.getLocationInWindow(from);
        getLocationInWindow(self);
        float sx = item.getWidth() / (float) getWidth();
        float sy = item.getHeight() / (float) getHeight();
        // The pivot is the point that stays put, so the scaled viewer lands on the item.
        setPivotX(sx == 1f ? 0f : (from[0] - self[0]) / (1f - sx));
        setPivotY(sy == 1f ? 0f : (from[1] - self[1]) / (1f - sy));
        setScaleX(sx);
        setScaleY(sy);
    }

    private void setFullScreen(boolean on) {
        if (!overlayStatusBar || !(getContext() instanceof Activity)) return;
        if (on) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a plain ImageView with no pinch zoom or drag-to-close, both of which
            // the library's pages offer.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showing) close();
                }
            });
            container.addView(image);
            loader.displayImage(data.get(position).getImageSrc(), image, NO_REPORT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
