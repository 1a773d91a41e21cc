/*
 * Binds a ProductAttachment built from fixed strings and a reselect callback, then clicks rows by
 * index to check sending, refusal, reselecting and opening links.
 */
package com.qiyukf.unicorn.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.qiyukf.ChatTest;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.d_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The product card: rows 0 card, 1 activity, 2 send, 3 reselect. */
public class ProductHolderTest extends ChatTest {
    /**
     * Tag handed to the reselect callback.
     */
    private String reselected;

    /**
     * Each call binds a fresh holder in the given session.
     */
    private f product(String session) {
        return bind(new f(), session, new ProductAttachment("保温杯", "https://shop.example.com/cup",
                "https://shop.example.com/sale", "发送商品", "cup-1", (context, tag) -> reselected = tag));
    }

    @Test
    public void sendSendsACopyWithoutActionTextOnce() {
        f holder = product("product-send");
        click(row(holder, 2));
        // performClick is a second press straight on the view; still only one message may be sent.
        row(holder, 2).performClick();

        List<IMMessage> sent = kept("product-send");
        assertEquals(1, sent.size());
        ProductAttachment copy = (ProductAttachment) sent.get(0).getAttachment();
        // The sent attachment is a separate copy with empty action text and sendByUser 0, while
        // the card keeps its own action text.
        assertNotSame(holder.x, copy);
        assertEquals("", copy.getActionText());
        assertEquals(0, copy.getSendByUser());
        assertEquals("发送商品", holder.x.getActionText());
    }

    @Test
    public void robotModeRefusesTheCard() {
        // After this d_2 call for the session, sending must be refused with the robot-mode toast
        // and nothing saved.
        d_2.g().a("product-robot", 1, 0);
        f holder = product("product-robot");
        click(row(holder, 2));

        assertEquals("机器人模式下不能发送商品", ShadowToast.getTextOfLatestToast());
        assertTrue(kept("product-robot").isEmpty());
    }

    @Test
    public void reselectGoesBackToTheApp() {
        click(row(product("product-reselect"), 3));

        // The reselect callback receives the card's tag unchanged.
        assertEquals("cup-1", reselected);
    }

    @Test
    public void cardAndActivityOpenTheirLinks() {
        f holder = product("product-links");
        // Rows 0 and 1 must each start an activity with their own link, read through the holder's
        // context.
        click(row(holder, 0));
        assertEquals("https://shop.example.com/cup", openedUrl(holder.context));
        click(row(holder, 1));
        assertEquals("https://shop.example.com/sale", openedUrl(holder.context));
    }
}
