/*
 * Binds bubble-message holders to attachments built in each test, clicks their views, and checks
 * the row counts, opened links, toasts and kept messages that follow. Each test binds under a
 * session string of its own, so the messages read back with kept() belong to that test alone. The
 * helpers logistics(), actions() and cards() each build one holder from fixed data. The test that
 * clears the global item-click listener puts it back in finally, so later tests see it again.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.ChatTest;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.d_2;
import com.qiyukf.unicorn.f.a.a.a.k;
import com.qiyukf.unicorn.f.a.a.a.l;
import com.qiyukf.unicorn.f.a.a.a.m;
import com.qiyukf.unicorn.f.a.a.a.n;
import com.qiyukf.unicorn.f.a.c.c;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.BubbleNodeAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.BubbleNodeAttachment.Node;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BotBubbleHoldersTest extends ChatTest {
    /**
     * Counts the direct children of the view with the given id inside the holder's view; the cast
     * means the id must name a ViewGroup, or a ClassCastException is thrown.
     */
    private static int rows(View holderView, int listId) {
        return ((ViewGroup) holderView.findViewById(listId)).getChildCount();
    }

    @Test
    public void nodeBubbleMoreShowsAllNodes() {
        // Six nodes are built; only the first gets "1" as its third argument and the rest get "0".
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            nodes.add(new Node("节点" + i, "说明", i == 0 ? "1" : "0"));
        }
        BubbleNodeAttachment attachment = new BubbleNodeAttachment("售后进度", "退款处理中", nodes, "暂无进度");
        BubbleNodeHolder holder = bind(new BubbleNodeHolder(), "nodes", attachment);
        // Before expanding, only 4 of the 6 nodes become rows.
        assertEquals(4, rows(holder.view, R.id.ysf_ll_holder_bubble_node_parent));

        // Clicking the more text expands in place: all 6 rows appear, the more text is hidden, and
        // the attachment reports itself expanded.
        holder.view.findViewById(R.id.ysf_tv_holder_bubble_node_more).performClick();
        assertEquals(6, rows(holder.view, R.id.ysf_ll_holder_bubble_node_parent));
        assertEquals(View.GONE, holder.view.findViewById(R.id.ysf_tv_holder_bubble_node_more).getVisibility());
        assertTrue(attachment.isExpanded());
    }

    /**
     * Steps are added with i running from 5 down to 1, so step 0 is "第5站" at "10:05" and step 4 is
     * "第1站" at "10:01"; the URL in the last l.a is the one the footer click must open.
     */
    private p logistics(String session) {
        List<l.b> steps = new ArrayList<>();
        for (int i = 5; i > 0; i--) {
            steps.add(new l.b("第" + i + "站", "10:0" + i));
        }
        return bind(new p(), session, new l("物流", new l.a("顺丰 SF100", null), steps,
                new l.a("查看物流详情", "https://express.example.com/SF100")));
    }

    @Test
    public void logisticsMoreShowsAllFiveSteps() {
        p holder = logistics("logistics");
        // Of the five steps, three rows are shown before the more layout is clicked.
        assertEquals(3, rows(holder.view, R.id.ysf_logistic_transport_info));

        click(holder.view.findViewById(R.id.ysf_logistic_more_layout));
        assertEquals(5, rows(holder.view, R.id.ysf_logistic_transport_info));
        assertEquals(View.GONE, holder.view.findViewById(R.id.ysf_logistic_more_layout).getVisibility());
        // The expansion is also recorded on the message's attachment and read back through g().
        assertTrue(((l) holder.message.getAttachment()).g());
    }

    @Test
    public void logisticsFooterOpensItsLink() {
        p holder = logistics("logistics-footer");
        click(holder.view.findViewById(R.id.ysf_bot_footer_text));

        assertEquals("https://express.example.com/SF100", openedUrl(holder.context));
    }

    /**
     * Builds holder o with one action parsed from actionJson plus a k.a from "hot" and "page=2";
     * row 0 is that action, and row 1 is the row that changeBatchAsksTheBot clicks to get "换一批"
     * sent.
     */
    private o actions(String session, String actionJson) {
        return bind(new o(), session, new k(Collections.singletonList(new c(actionJson)), new k.a("hot", "page=2")));
    }

    @Test
    public void urlActionOpensItsLink() {
        o holder = actions("action-url", "{\"label\":\"官网\",\"type\":\"url\",\"url\":\"https://www.example.com\"}");
        click(row(holder, 0));

        assertEquals("https://www.example.com", openedUrl(holder.context));
    }

    @Test
    public void urlActionWithoutHostListenerDoesNothing() {
        // The global listener is saved, cleared, and restored in finally, so a failing assertion
        // cannot leave later tests without it.
        OnMessageItemClickListener listener = d_2.e().onMessageItemClickListener;
        d_2.e().onMessageItemClickListener = null; // the host app registered none
        try {
            o holder = actions("action-url-none", "{\"label\":\"官网\",\"type\":\"url\",\"url\":\"https://www.example.com\"}");
            click(row(holder, 0));

            // With no listener set, clicking the url action starts no activity at all.
            assertNull(shadowOf((Activity) holder.context).getNextStartedActivity());
        } finally {
            d_2.e().onMessageItemClickListener = listener;
        }
    }

    @Test
    public void blockActionSendsItsProductCard() {
        // This call on d_2.g() with the test's own session comes before binding;
        // blockActionWithoutStaffSessionOnlyToasts leaves it out and gets a toast instead of a
        // sent card.
        d_2.g().a("action-block", 0, 42);
        o holder = actions("action-block", "{\"label\":\"推荐\",\"type\":\"block\",\"title\":\"保温杯\",\"desc\":\"316不锈钢\"}");
        click(row(holder, 0));

        // Exactly one message is kept for the session; its attachment carries the title and desc
        // from the action JSON, and its d() is false.
        List<IMMessage> sent = kept("action-block");
        assertEquals(1, sent.size());
        com.qiyukf.unicorn.a.a.a.a.b.c card = (com.qiyukf.unicorn.a.a.a.a.b.c) sent.get(0).getAttachment();
        assertFalse(card.d());
        assertEquals("保温杯", card.b().title);
        assertEquals("316不锈钢", card.b().desc);
    }

    @Test
    public void blockActionWithoutStaffSessionOnlyToasts() {
        click(row(actions("action-alone", "{\"label\":\"推荐\",\"type\":\"block\"}"), 0));

        // Without the d_2.g() call for this session, the click shows this toast and keeps no
        // message.
        assertEquals("当前不在人工会话中，商品发送失败", ShadowToast.getTextOfLatestToast());
        assertTrue(kept("action-alone").isEmpty());
    }

    @Test
    public void changeBatchAsksTheBot() {
        // The action JSON here has no url; only row 1 is clicked, and the first kept message's
        // content must be "换一批".
        click(row(actions("action-batch", "{\"label\":\"官网\",\"type\":\"url\"}"), 1));

        assertEquals("换一批", kept("action-batch").get(0).getContent());
    }

    /**
     * The tests below click row 0 for the first entry's image, row 1 for its label "查订单" (target
     * "order", not a URL) and row 3 for the second entry, whose target is an https URL.
     */
    private q cards(String session) {
        return bind(new q(), session, new m(Arrays.asList(
                new m.a("https://img.example.com/1.png", "查订单", "order", "id=1", true),
                new m.a("https://img.example.com/2.png", "看活动", "https://sale.example.com", null, false))));
    }

    @Test
    public void cardImageOpensThePreview() {
        q holder = cards("card-image");
        click(row(holder, 0));

        // The preview intent must name UrlImagePreviewActivity and carry a "urls" list holding
        // only the clicked image's URL.
        Intent preview = shadowOf((Activity) holder.context).getNextStartedActivity();
        assertEquals(UrlImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Collections.singletonList("https://img.example.com/1.png"), preview.getStringArrayListExtra("urls"));
    }

    @Test
    public void cardLabelAsksTheBotOrOpensItsLink() {
        q holder = cards("card-label");
        click(row(holder, 1));
        // The first entry's label is sent as a message, while the second entry's row opens its URL
        // target.
        assertEquals("查订单", kept("card-label").get(0).getContent());

        click(row(holder, 3));
        assertEquals("https://sale.example.com", openedUrl(holder.context));
    }

    @Test
    public void productEntrySendsItsRequestCard() throws JSONException {
        // The entry has target "goods", params "id=9" and null for its last two arguments; the
        // sent card's title comes out as the empty string.
        com.qiyukf.unicorn.a.a.a.a.a.c.a entry = new com.qiyukf.unicorn.a.a.a.a.a.c.a("goods", "id=9", null, null);
        click(row(bind(new r(), "product-list", new com.qiyukf.unicorn.a.a.a.a.a.c(Collections.singletonList(entry))), 0));

        com.qiyukf.unicorn.f.a.a.b.b card = (com.qiyukf.unicorn.f.a.a.b.b) kept("product-list").get(0).getAttachment();
        assertEquals("", card.b().title);
        assertEquals("goods", card.b().target);
        // getString throws JSONException when "params" is missing from the card's JSON, which is
        // why the test declares it.
        assertEquals("id=9", card.b().json.getString("params"));
    }

    @Test
    public void linkCardOpensItsLink() {
        // The n attachment is built from a label and a URL, and clicking row 0 must open that URL.
        s holder = bind(new s(), "link-card", new n("帮助中心", "https://help.example.com"));
        click(row(holder, 0));

        assertEquals("https://help.example.com", openedUrl(holder.context));
    }
}
