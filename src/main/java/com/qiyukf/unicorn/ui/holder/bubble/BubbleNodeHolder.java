/*
 * Renders a bubble message made of a title, a description and a list of node rows. bindData shows
 * at most four rows, plus a "more" link and a divider, when there are more than four nodes and the
 * attachment does not report itself expanded; otherwise it shows every row. Clicking "more"
 * expands the attachment, hides the link and redraws all rows. showNodes rebuilds the rows from
 * scratch on every call, or shows the attachment's empty text when there are no nodes.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.ui.DisplayUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.BubbleNodeAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.BubbleNodeAttachment.Node;

import java.util.List;

public class BubbleNodeHolder extends BaseBubbleHolder implements View.OnClickListener {
    private BubbleNodeAttachment attachment;
    private TextView descView;
    private TextView emptyView;
    private View lineView;
    private TextView moreView;
    private LinearLayout nodeParent;
    private TextView titleView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ysf_tv_holder_bubble_node_more) {
            // The attachment is read from the message again before it is expanded.
            this.attachment = (BubbleNodeAttachment) this.message.getAttachment();
            this.attachment.expand();
            this.moreView.setVisibility(View.GONE);
            // Passing the list size as the limit makes every node appear.
            showNodes(this.attachment.getNodes(), this.attachment.getNodes().size());
        }
    }

    private void showNodes(List<Node> nodes, int maxNodeNum) {
        int i = 0;
        // Old rows are cleared first, so rebinding a reused holder or expanding never leaves
        // duplicate rows.
        this.nodeParent.removeAllViews();
        // A null or empty list shows the empty text instead, and the limit plays no part.
        if (nodes == null || nodes.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setText(this.attachment.getEmptyText());
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        // A negative limit is treated as zero, so no rows are shown.
        // Example: with 7 nodes and a limit of 4, only the first 4 rows are shown.
        int length = Math.min(nodes.size(), Math.max(0, maxNodeNum));
        while (i < length) {
            Node item = nodes.get(i);
            // The parent is given only to supply layout parameters; the row is attached by the
            // addView call below.
            View view = LayoutInflater.from(this.context).inflate(R.layout.ysf_item_bubble_node, this.nodeParent, false);
            LinearLayout line = view.findViewById(R.id.ysf_tv_item_node_line);
            ImageView icon = view.findViewById(R.id.ysf_tv_item_node_icon);
            TextView answerTitle = view.findViewById(R.id.ysf_tv_item_node_title);
            TextView answerDesc = view.findViewById(R.id.ysf_tv_item_node_desc);
            answerTitle.setText(item.getTitle());
            answerDesc.setText(item.getDesc());
            // A node is highlighted only when its status is exactly "1". A null status or any
            // other value leaves the icon, title and description unselected.
            boolean isSelected = "1".equals(item.getStatus());
            icon.setSelected(isSelected);
            // Only the first row gets top padding: 20 dp when that row is selected, 0 when it is
            // not.
            if (i == 0) {
                line.setPadding(0, isSelected ? DisplayUtils.dpToPx(20.0f) : 0, 0, 0);
            }
            answerTitle.setSelected(isSelected);
            answerDesc.setSelected(isSelected);
            this.nodeParent.addView(view);
            i++;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_view_holder_bubble_node;
    }

    @Override
    protected void inflateContentView() {
        this.titleView = (TextView) findViewById(R.id.ysf_tv_holder_bubble_node_title);
        this.descView = (TextView) findViewById(R.id.ysf_tv_holder_bubble_node_desc);
        this.nodeParent = (LinearLayout) findViewById(R.id.ysf_ll_holder_bubble_node_parent);
        this.moreView = (TextView) findViewById(R.id.ysf_tv_holder_bubble_node_more);
        this.lineView = findViewById(R.id.ysf_holder_bubble_node_line);
        this.emptyView = (TextView) findViewById(R.id.ysf_tv_holder_bubble_node_empty);
        // The "more" view is the only one wired to this listener, which matches the id check in
        // onClick.
        this.moreView.setOnClickListener(this);
    }

    @Override
    protected final void bindData() {
        this.attachment = (BubbleNodeAttachment) this.message.getAttachment();
        this.titleView.setText(this.attachment.getTitle());
        this.descView.setText(this.attachment.getDescription().getText());
        // Example: 6 nodes that are not expanded show four rows, with the link and the line
        // visible. 4 nodes show all four rows, with both hidden.
        if (this.attachment.getNodes().size() <= 4 || this.attachment.isExpanded()) {
            this.moreView.setVisibility(View.GONE);
            this.lineView.setVisibility(View.GONE);
            showNodes(this.attachment.getNodes(), this.attachment.getNodes().size());
            return;
        }
        this.lineView.setVisibility(View.VISIBLE);
        this.moreView.setVisibility(View.VISIBLE);
        showNodes(this.attachment.getNodes(), 4);
    }
}
