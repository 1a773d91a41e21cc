/*
 * Drives two photo views through clicks and checks the chosen flags, the latest toast and the list
 * of callback arguments after each round.
 */
package com.qiyukf.nim.uikit.common.media.picker.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qiyukf.ChatTest;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoAdapterTest extends ChatTest {
    @Test
    public void choosingStopsAtTheLimitAndUnchoosingFreesASlot() {
        List<PhotoInfo> photos = Arrays.asList(new PhotoInfo(), new PhotoInfo());
        List<PhotoInfo> told = new ArrayList<>();
        // told::add records every photo passed to the callback, in order.
        b adapter = new b(activity(), photos, 1, told::add);
        View first = adapter.getView(0, null, null);
        View second = adapter.getView(1, null, null);

        click(first);
        click(second);
        assertTrue(photos.get(0).isChoose());
        assertFalse(photos.get(1).isChoose());
        // With the first photo chosen, clicking the second is refused with a toast and adds no
        // callback.
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());

        click(first);
        click(second);
        assertFalse(photos.get(0).isChoose());
        assertTrue(photos.get(1).isChoose());
        // Three callbacks are expected: choose first, unchoose first, choose second; the refused
        // click adds none.
        assertEquals(Arrays.asList(photos.get(0), photos.get(0), photos.get(1)), told);
    }
}
