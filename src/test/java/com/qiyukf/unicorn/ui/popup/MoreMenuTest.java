/*
 * Drives the popup menu a from its anchor view. Clicking the anchor shows the popup in field f,
 * reports an event of type b.a.a and sets the window alpha to 0.5; clicking the popup's first
 * child hides it, reports the entry's own type b.a.b and puts the alpha back to 1.
 */
package com.qiyukf.unicorn.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiyukf.ChatTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreMenuTest extends ChatTest {
    @Test
    public void anchorOpensTheMenuAndAnEntryClosesIt() {
        Activity activity = activity();
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        List<b> events = new ArrayList<>();
        // The listener appends events in the order they arrive, so index 0 is the opening event
        // and index 1 is the chosen entry.
        a menu = new a(activity, anchor, Collections.singletonList(new b(b.a.b)), events::add);

        click(anchor);
        assertTrue(menu.f.isShowing());
        assertEquals(b.a.a, events.get(0).type);
        assertEquals(0.5F, activity.getWindow().getAttributes().alpha, 0F);

        click(((ViewGroup) menu.f.getContentView()).getChildAt(0));
        assertFalse(menu.f.isShowing());
        assertEquals(b.a.b, events.get(1).type);
        assertEquals(1F, activity.getWindow().getAttributes().alpha, 0F);
    }
}
