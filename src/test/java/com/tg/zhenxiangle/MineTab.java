package com.tg.zhenxiangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.fragment.MineFragment;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Test support: log in through the SMS login screen, and open a screen from a Mine tab button. */
public final class MineTab {

    private MineTab() {
    }

    /**
     * Every controller started here; closeAll() closes them in start order and empties the list.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts the activity; closeAll() destroys it, so no screen hears the next test's events. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.close();
        }
        OPENED.clear();
    }

    public static void login(String mobile) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_et_username)).setText(mobile);
        login.findViewById(R.id.tv_login_time).performClick();
        // Waits until the server has issued a code for this number, then types that same code.
        assertTrue(TestBackend.waitFor(() -> BackendServer.smsCode(mobile) != null));
        ((EditText) login.findViewById(R.id.login_et_code)).setText(BackendServer.smsCode(mobile));
        login.findViewById(R.id.login_submit).performClick();
        // Login counts as done only once the login screen finishes.
        assertTrue(TestBackend.waitFor(login::isFinishing));
    }

    /** A screen showing the Mine tab (MineFragment). */
    public static AppCompatActivity show() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // commitNow, so the fragment's views exist before callers look up its buttons.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    /** Clicks the Mine tab's button and starts the activity its intent names. */
    public static <T extends Activity> T open(int buttonId, Class<T> type) {
        AppCompatActivity host = show();
        click(host.findViewById(buttonId));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Cleared so a later getNextStartedActivity on this host does not hand back this intent
        // again.
        shadowOf(host).clearNextStartedActivities();
        return start(type, intent);
    }

    /**
     * A click past the debounce windows (NoDoubleClickUtils' 1 s, whose last click may come from an
     * earlier test as the fake clock starts over in each, and ButterKnife's next frame).
     */
    public static void click(android.view.View view) {
        while (NoDoubleClickUtils.isDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
        }
        // Two more seconds keep the click below outside the 1 s window after the check above.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Pending main-thread work runs before the click and again after it, so posted handlers
        // have run when this returns.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
