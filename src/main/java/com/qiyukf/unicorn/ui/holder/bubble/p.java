/*
 * Binds a logistic message bubble: a label, a title, a list of transport entries, an optional
 * "more" expander and an optional footer link. inflateContentView looks up the views once and
 * registers the holder itself as the click listener of the more button. a() reads the message
 * attachment on every bind and draws either the first three entries or all of them, depending on
 * the attachment's g() flag. Tapping "more" calls h() on the attachment, hides the button and
 * redraws every entry.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class p extends e implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private TextView labelView;
    private TextView titleView;
    /**
     * Rebuilt from nothing by a(List, int) on each call.
     */
    private LinearLayout transportLayout;
    /**
     * Visible only while more than three entries exist and g() is false.
     */
    private View moreLayout;
    private View footerLayout;
    private TextView footerTextView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", p.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.qiyukf.unicorn.ui.d.a.p", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(p holder, View view, JoinPoint joinPoint) {
        // Only moreLayout registers this holder as its listener, so clicks from any other view are
        // ignored.
        if (view == holder.moreLayout) {
            com.qiyukf.unicorn.f.a.a.a.l attachment = (com.qiyukf.unicorn.f.a.a.a.l) holder.message.getAttachment();
            attachment.h();
            holder.moreLayout.setVisibility(View.GONE);
            // Passing the full size as the limit draws every entry, because len = min(size, size).
            holder.a(attachment.e(), attachment.e().size());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new p$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    // Fills the transport list with up to max entries; the first entry is highlighted.
    private void a(List<com.qiyukf.unicorn.f.a.a.a.l.b> items, int max) {
        // Clearing first stops repeated binds from stacking rows on top of the rows from earlier
        // binds.
        transportLayout.removeAllViews();
        max = Math.max(0, max);
        // A negative max is clamped to 0 above, so it draws nothing. For example, 5 items with max
        // 3 give 3 rows, and 2 items with max 3 give 2 rows.
        int len = Math.min(items.size(), max);
        for (int i = 0; i < len; i++) {
            com.qiyukf.unicorn.f.a.a.a.l.b logisticData = items.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_logistic_item, transportLayout, false);
            View iconView = itemView.findViewById(R.id.ysf_iv_logistic_icon);
            View lineView = itemView.findViewById(R.id.ysf_logistic_line);
            TextView messageView = itemView.findViewById(R.id.ysf_tv_logistic_transport_message);
            TextView timeView = itemView.findViewById(R.id.ysf_tv_logistic_transport_time);
            messageView.setText(logisticData.a());
            timeView.setText(logisticData.b());
            boolean selected = i == 0;
            iconView.setSelected(selected);
            // The padding is set on every row, so recycled state is overwritten: the first row
            // gets d.a(20.0F) of top padding and every other row gets 0.
            lineView.setPadding(0, selected ? com.qiyukf.basesdk.c.d.d.a(20.0F) : 0, 0, 0);
            messageView.setSelected(selected);
            timeView.setSelected(selected);
            transportLayout.addView(itemView);
        }
    }

    @Override
    protected final void a() {
        // The cast assumes this holder is only bound to messages whose attachment is an l.
        com.qiyukf.unicorn.f.a.a.a.l attachment = (com.qiyukf.unicorn.f.a.a.a.l) message.getAttachment();

        labelView.setText(attachment.c());

        titleView.setText(attachment.d().a());

        // Only the first three entries are shown until the list has been expanded.
        if (attachment.e().size() > 3 && !attachment.g()) {
            moreLayout.setVisibility(View.VISIBLE);
            a(attachment.e(), 3);
        } else {
            // Reached for lists of three or fewer entries, or once g() is true. For example, 5
            // entries with g() true show all 5 rows and no more button.
            moreLayout.setVisibility(View.GONE);
            a(attachment.e(), attachment.e().size());
        }

        if (attachment.f() != null) {
            footerLayout.setVisibility(View.VISIBLE);
            footerTextView.setText(attachment.f().a());
            // A new listener is made on every bind, so it always captures the attachment currently
            // shown.
            footerTextView.setOnClickListener(new p$1(this, attachment));

        } else {
            footerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_logistic;
    }

    @Override
    protected void inflateContentView() {
        labelView = (TextView) findViewById(R.id.ysf_tv_logistic_label);
        titleView = (TextView) findViewById(R.id.ysf_tv_logistic_title);
        transportLayout = (LinearLayout) findViewById(R.id.ysf_logistic_transport_info);
        moreLayout = findViewById(R.id.ysf_logistic_more_layout);
        footerLayout = findViewById(R.id.ysf_bot_footer_layout);
        footerTextView = (TextView) findViewById(R.id.ysf_bot_footer_text);
        // This is the only registration of the holder as a listener, and onClick_aroundBody0
        // relies on that.
        moreLayout.setOnClickListener(this);
    }
}
