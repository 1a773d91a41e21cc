/*
 * Drives the customer-service entry points through Robolectric: the Mine tab's kefu row,
 * MainActivity started with a boolean "data" extra, and the QQ row's dialog. Each test asserts on
 * the intent a screen starts instead of letting the started app run. The badge check depends on
 * the unread count set on Unicorn reaching the Mine tab's views, which happens only once the main
 * looper idles. The QQ test opens the Mine tab inside MainActivity and waits until the "QQ"
 * preference holds the backend's number before it opens the dialog.
 */
package com.tg.zhenxiangle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MineTab;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.ScreenTest;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.MainActivity;
import com.tg.zhenxiangle.customview.dialog.KefuView;
import com.tg.zhenxiangle.util.AppSpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Customer service: the chat from the Mine tab and from MainActivity's flag, its unread badge, the QQ dialog. */
public class KefuTest extends ScreenTest {

    /**
     * Runs before each test: registers one camera and grants Constant.permsPermission, so screens
     * that check for a camera or those permissions find them already present.
     */
    @Before
    public void device() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permsPermission);
    }

    @Test
    public void mineKefuButtonOpensTheChatWhichClearsTheUnreadBadge() {
        AppCompatActivity mine = MineTab.show();
        Unicorn.setUnreadCount(3);
        // Idling lets the posted badge update run; without it the badge would still show its
        // earlier state.
        ShadowLooper.idleMainLooper();
        // The badge is taken as the second child of the parent of tv_mine_message_count, so any
        // change to that parent's children breaks this lookup.
        TextView badge = (TextView) ((ViewGroup) mine.findViewById(R.id.tv_mine_message_count).getParent()).getChildAt(1);
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());

        MineTab.click(mine.findViewById(R.id.llyt_mine_kefu));
        Intent chat = shadowOf(mine).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("在线客服", chat.getStringExtra("title"));
        assertEquals("赚分享", chat.getStringExtra("source"));
        // Starting the chat screen is what clears the unread count here, and the badge hides only
        // after the looper has run the resulting update.
        MineTab.start(ServiceMessageActivity.class, chat);
        ShadowLooper.idleMainLooper();
        assertFalse(badge.isShown());
    }

    @Test
    public void mainActivityKefuFlagOpensTheChat() {
        // A true "data" extra makes MainActivity start the chat on creation, so the next started
        // activity is checked without any click.
        MainActivity main = MineTab.start(MainActivity.class, new Intent().putExtra("data", true));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("在线客服", chat.getStringExtra("title"));
    }

    @Test
    public void qqDialogShowsTheServiceQqAndOpensAQqChatWithIt() {
        MainActivity main = MineTab.start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        CommonTabLayout tabs = main.findViewById(R.id.tab_menu);
        // Child 2 of the tab strip's first child is the third tab, which this test treats as the
        // Mine tab, since llyt_mine_QQ is found in MainActivity right after the click.
        MineTab.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertTrue(TestBackend.waitFor(() -> AppSpUtils.getStringValue("QQ").equals("800012345")));
        MineTab.click(main.findViewById(R.id.llyt_mine_QQ));
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq instanceof KefuView && qq.isShowing());
        assertEquals("客服QQ：800012345", ((TextView) qq.findViewById(R.id.tv_kefu_qq)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // no QQ on the device
        // With checkActivities on, no activity resolves the chat intent, so the add-friend tap
        // falls back to a toast and still dismisses the dialog.
        MineTab.click(qq.findViewById(R.id.tv_dialog_kefu_addfriend));
        assertEquals("请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(qq.isShowing());

        // With the check off, startActivity is recorded; the test reuses the qq reference after
        // reopening, so it relies on the row showing the same dialog instance again.
        shadowOf(app).checkActivities(false);
        MineTab.click(main.findViewById(R.id.llyt_mine_QQ));
        MineTab.click(qq.findViewById(R.id.tv_dialog_kefu_addfriend));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The chat URI is the fixed wpa prefix with the stored number 800012345 as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", open.getDataString());
        assertFalse(qq.isShowing());
    }
}
