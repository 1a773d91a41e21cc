/*
 * Checks that login, app start and logout drive JPush alias and tag calls, reading the outcome in
 * two ways: the "jpush" shared preferences for the current alias and tags, and ShadowLog entries
 * whose log tag is the callback's message text. result() returns only the last entry under a tag,
 * so a later retry's entry replaces an earlier one. One test makes the next call fail with error
 * code 6002 and waits in real time for the delayed retry.
 */
package com.tg.zhenxiangle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;

import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MineTab;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.ScreenTest;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.MainActivity;
import com.tg.zhenxiangle.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Push alias and group tag on the JPush stand-in, whose results come back through the manifest's
 * MyJPushMessageReceiver to JpushUtils (which logs each one).
 */
public class PushTest extends ScreenTest {

    /**
     * A missing alias reads as null, which the logout and failure tests take to mean no alias is
     * bound.
     */
    private static SharedPreferences push() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /**
     * An absent "tags" key gives the empty set, which the logout test accepts as deleted.
     */
    private static Set<String> tags() {
        return push().getStringSet("tags", Collections.emptySet());
    }

    /** The message of JpushUtils' last log under the tag, or null. */
    private static String result(String tag) {
        // The callback text is the log tag itself, so the lookup key must match that text exactly;
        // taking the last item means a repeated callback is judged by its newest message.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loginBindsTheAliasAndTheGroupTag() {
        MineTab.login("13800000001");
        assertEquals("prd_cas_10001", push().getString("alias", null));
        assertEquals(Collections.singleton("白银会员"), tags());
        // Alias and tag callbacks are told apart by the sequence value logged with each, 21 for
        // the alias and 23 for the tags.
        assertTrue(result("极光回调：设置别名成功").contains("sequence=21"));
        assertTrue(result("极光回调：设置TAGS成功").contains("sequence=23"));
    }

    @Test
    public void startWithALoggedInUserChecksTheAliasAndTags() {
        MineTab.login("13800000001");
        // Camera and permissions are set up here rather than in a @Before method, since only this
        // test starts MainActivity.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permsPermission);
        MineTab.start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The wait is on the tags query only, so the alias query's result is expected to be logged
        // by the time it returns.
        assertTrue(TestBackend.waitFor(() -> result("极光回调：查询TAGS成功") != null));
        assertTrue(result("极光回调：查询别名成功").contains("alias=prd_cas_10001"));
        assertTrue(result("极光回调：查询TAGS成功").contains("白银会员"));
    }

    @Test
    public void logoutDeletesTheAliasAndTheTag() {
        MineTab.login("13800000001");
        SettingActivity setting = MineTab.open(R.id.iv_mine_setting, SettingActivity.class);
        MineTab.click(setting.findViewById(R.id.tv_setting_exit));
        // The checks below rely on the alias and tags being cleared by the time the settings
        // screen finishes.
        assertTrue(TestBackend.waitFor(setting::isFinishing));
        assertNull(push().getString("alias", null));
        assertTrue(tags().isEmpty());
        assertTrue(result("极光回调：删除别名成功").contains("sequence=20"));
    }

    /** Waits out the app's 60 s retry delay (a real Thread.sleep on the task queue thread). */
    @Test
    public void failedAliasBindingIsRetriedAMinuteLater() {
        // Only the next JPush call fails with 6002, so the first alias binding fails and the retry
        // can succeed.
        JPushInterface.setNextErrorCode(6002);
        MineTab.login("13800000001");
        assertNull(push().getString("alias", null));
        assertTrue(result("极光回调：设置别名失败,一分钟后重新设置").contains("code=6002"));

        long start = System.currentTimeMillis();
        // Each waitFor gives up after its own timeout and returns false, so the loop keeps
        // polling; the assert inside caps the whole wait at 75 s.
        while (!TestBackend.waitFor(() -> result("极光回调：设置别名成功") != null)) {
            assertTrue(System.currentTimeMillis() - start < 75000);
        }
        // Requiring more than 55 s together with the 75 s cap brackets the 60 s retry delay.
        assertTrue(System.currentTimeMillis() - start > 55000);
        assertTrue(result("极光回调：设置别名成功").contains("sequence=21"));
        assertEquals("prd_cas_10001", push().getString("alias", null));
    }
}
