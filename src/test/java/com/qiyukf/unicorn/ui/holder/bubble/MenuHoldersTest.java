/*
 * Binds the menu, card-button and link holders of this package to attachments and checks the
 * result of each click: which dialog shows, which URL opens, or which message is kept for the
 * session. The dialog checks read the latest dialog Robolectric recorded, so each one comes
 * straight after the click that should show it.
 */
package com.qiyukf.unicorn.ui.holder.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.qiyukf.ChatTest;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.CardAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.bubble.action.LinkAttachment;
import com.qiyukf.unicorn.protocol.attach.menu.ActionMenuAttachment;
import com.qiyukf.unicorn.protocol.attach.menu.BlockAttachment;
import com.qiyukf.unicorn.ui.action.ActionMenuDialog;
import com.qiyukf.unicorn.ui.action.BlockDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The action menu: row 0 opens the menu, rows 1 (url) and 2 (block) are its actions. */
public class MenuHoldersTest extends ChatTest {
    /**
     * The first action has type "url" and a link and the second has type "block" and a null third
     * argument; list order decides which row each becomes.
     */
    private ActionMenuHolder menu(String session) {
        return bind(new ActionMenuHolder(), session, new ActionMenuAttachment("常用操作", "更多操作", "menu", Arrays.asList(
                new BlockAttachment("物流查询", "url", "https://express.example.com"),
                new BlockAttachment("退货须知", "block", null))));
    }

    /**
     * Reads the most recently created dialog, so an earlier dialog from the same test would be
     * checked if the click showed none; a null dialog fails with a NullPointerException.
     */
    private static void assertShowing(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(type, dialog.getClass());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void menuLabelOpensTheActionMenu() {
        row(menu("menu"), 0).performClick();

        assertShowing(ActionMenuDialog.class);
    }

    @Test
    public void urlActionOpensItsLink() {
        ActionMenuHolder holder = menu("menu-url");
        row(holder, 1).performClick();

        assertEquals("https://express.example.com", openedUrl(holder.context));
    }

    @Test
    public void blockActionOpensTheBlockDialog() {
        row(menu("menu-block"), 2).performClick();

        assertShowing(BlockDialog.class);
    }

    @Test
    public void cardButtonOpensUrlOrAsksTheBot() {
        // Both bindings use session "card-button": a "url" link opens its URL, while an "action"
        // link sends its label, read back as the first message kept for the session.
        CardActionHolder link = bind(new CardActionHolder(), "card-button", new LinkAttachment("官网", "url", "https://www.example.com", null));
        row(link, 0).performClick();
        assertEquals("https://www.example.com", openedUrl(link.context));

        row(bind(new CardActionHolder(), "card-button", new LinkAttachment("转人工", "action", "staff", "g=1")), 0).performClick();
        assertEquals("转人工", kept("card-button").get(0).getContent());
    }

    @Test
    public void linkCardOpensItsActionLink() {
        // A CardAttachment with a title and URL; clicking row 0 opens that URL.
        LinkHolder holder = bind(new LinkHolder(), "link", new CardAttachment("订单详情", "https://order.example.com/1"));
        row(holder, 0).performClick();

        assertEquals("https://order.example.com/1", openedUrl(holder.context));
    }
}
