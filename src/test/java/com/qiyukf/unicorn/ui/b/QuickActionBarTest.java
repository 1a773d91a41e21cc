/*
 * Builds a bar from two actions parsed from JSON, one of type url and one of type block, then
 * clicks each child view in turn.
 */
package com.qiyukf.unicorn.ui.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qiyukf.ChatTest;
import com.qiyukf.unicorn.f.a.c.c;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class QuickActionBarTest extends ChatTest {
    @Test
    public void urlActionOpensItsLinkAndBlockActionItsDialog() {
        d bar = new d(activity(), Arrays.asList(
                new c("{\"label\":\"官网\",\"type\":\"url\",\"url\":\"https://www.example.com\"}"),
                new c("{\"label\":\"营业时间\",\"type\":\"block\"}")));
        click(bar.view.getChildAt(0));
        // The first click must start an activity whose data is the url action's link.
        assertEquals("https://www.example.com", openedUrl(bar.c));

        click(bar.view.getChildAt(1));
        // The second click must show a dialog of exactly class a.
        assertEquals(a.class, ShadowDialog.getLatestDialog().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
