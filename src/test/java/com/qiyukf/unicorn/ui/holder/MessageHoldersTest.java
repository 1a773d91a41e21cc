/*
 * Clicks the first row of holders bound in their own sessions and checks what each click saves or
 * triggers.
 */
package com.qiyukf.unicorn.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qiyukf.ChatTest;
import com.qiyukf.unicorn.f.a.d.g;

import org.junit.Test;

public class MessageHoldersTest extends ChatTest {
    private int refreshed;

    @Test
    public void actionIsUsedRefreshedAndSaved() {
        g action = new g("确认收货");
        d holder = bind(new d(), "action", action);
        holder.getAdapter().actionListener = () -> refreshed++;
        click(row(holder, 0));

        // After the click, action.b() must be true, the actionListener must have run once and the
        // message must be saved.
        assertTrue(action.b());
        assertEquals(1, refreshed);
        assertEquals(holder.message, kept("action").get(0));
    }

    @Test
    public void resendSendsTheMessageAgain() {
        // Bound with no attachment; the click must leave the message saved in the session.
        a holder = bind(new a(), "resend", null);
        click(row(holder, 0));

        assertEquals(holder.message, kept("resend").get(0));
    }
}
