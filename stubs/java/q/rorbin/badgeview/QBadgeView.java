/*
 * Stand-in for QBadgeView (q.rorbin.badgeview, not served by any registry here): a red number
 * badge at the top-right corner of the view it is bound to, hidden while the number is 0.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The library's QBadgeView is a View that draws the badge itself, not a TextView.
 */
public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        setVisibility(GONE);
    }

    /** Puts the target and this badge into a frame that takes the target's place in its parent. */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(getContext());
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(frame, index, target.getLayoutParams());
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Room above and after the target, so the badge covers only its corner.
        int half = getMinHeight() / 2;
        lp.setMargins(0, half, half, 0);
        frame.addView(target, lp);
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    /** Shows the number (over 99 as "99+"); 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        // A negative number hides the badge here; the library draws a plain dot for it.
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    /** Hides the badge at once; the stand-in draws no fade, so animate changes nothing. */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }
}
