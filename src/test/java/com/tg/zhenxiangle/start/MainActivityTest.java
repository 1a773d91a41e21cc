package com.tg.zhenxiangle.start;

import static java.nio.charset.StandardCharsets.UTF_8;
import static com.tg.zhenxiangle.MineTab.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.BindAlipayActivity;
import com.tg.zhenxiangle.activity.BindPhoneActivity;
import com.tg.zhenxiangle.activity.HelperActivity;
import com.tg.zhenxiangle.activity.InvitaitonCodeActivity;
import com.tg.zhenxiangle.activity.MainActivity;
import com.tg.zhenxiangle.activity.MyRecordActivity;
import com.tg.zhenxiangle.activity.MyReleaseActivity;
import com.tg.zhenxiangle.activity.MyShareActivity;
import com.tg.zhenxiangle.activity.MyTeamActivity;
import com.tg.zhenxiangle.activity.RecruitActivity;
import com.tg.zhenxiangle.activity.ReviewActivity;
import com.tg.zhenxiangle.activity.SettingActivity;
import com.tg.zhenxiangle.activity.TaskListActivity;
import com.tg.zhenxiangle.activity.UserUpdateActivity;
import com.tg.zhenxiangle.activity.WithdrawActivity;
import com.tg.zhenxiangle.customview.dialog.ExitView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.model.bean.Withdraw;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.UpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The app's start (MainActivity) and its Home, Rank and Mine tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Before
    public void device() {
        // The backend is reset before each test because tests create their own users and
        // withdrawals.
        TestBackend.reset();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permsPermission);
    }

    @After
    public void close() {
        // Lifecycle steps run in the platform's order: pause, then stop, then destroy.
        controller.pause().stop().destroy();
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private void start() {
        start(new Intent(Intent.ACTION_MAIN));
    }

    private void tab(int index) {
        CommonTabLayout tabs = activity.findViewById(R.id.tab_menu);
        // The strip's first child holds the tab views, in tab order.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    private Class<?> started() throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Reading the intent consumes it, so each call sees
        // only newer starts.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject api(String call, String token) throws IOException {
        // The server address comes from the "zhenxiangle.server" system property, and the token
        // travels as a header.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhenxiangle.server") + "/api/" + call).openConnection();
        c.setRequestProperty("token", token);
        try (Reader r = new InputStreamReader(c.getInputStream(), UTF_8)) {
            JsonObject reply = JsonParser.parseReader(r).getAsJsonObject();
            // The whole reply is the failure message when the body's statusCode is not 200.
            assertEquals(reply.toString(), 200, reply.get("statusCode").getAsInt());
            return reply.getAsJsonObject("data");
        }
    }

    /** A new WeChat user through the stand-in's API; with a mobile it gets the bind bonus of 1 yuan today. */
    private static String newUser(int n, String mobile) throws IOException {
        // Each n gives a distinct wxCode, so callers use a different n for each new user.
        String token = api("Login/UserLoginForWeChat?wxCode=wx-start-" + n, "").get("token").getAsString();
        if (mobile != null) {
            api("Login/GetSmsVerificationCode?mobile=" + mobile, "");
            // The SMS code is read from the server so that binding the phone succeeds.
            api("User/GetBounsForBindPhoneNumber?mobile=" + mobile + "&verificationCode=" + BackendServer.smsCode(mobile), token);
        }
        return token;
    }

    @Test
    public void homeTabGridOpensTheTaskListOfTheType() {
        start();
        CommonTabLayout tabs = activity.findViewById(R.id.tab_menu);
        assertEquals(3, tabs.getTabCount());
        assertEquals("排行", tabs.getTitleView(1).getText().toString());
        GridView grid = activity.findViewById(R.id.gv_home);
        assertTrue(grid.isShown());
        assertEquals("链接任务", text(grid.getChildAt(1), R.id.tv_item_home_title));

        // Grid position 1 is the link tasks type, as its title above confirms.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TYPE.link, intent.getSerializableExtra("data"));
    }

    @Test
    public void noCameraExits() {
        ShadowCamera.clearCameraInfo();
        start();
        assertEquals("请勿开启模拟器", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionShowsThePermissionDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constant.permsPermission);
        start();
        assertEquals(Constant.permsPermission[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Both permissions are denied, and the dialog lists one row per denied permission, giving
        // 2.
        activity.onRequestPermissionsResult(0, Constant.permsPermission,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.permissionView.isShowing());
        assertEquals("前往开启", text(activity.permissionView.getWindow().getDecorView(), R.id.tv_dialog_permission_reload));
        assertEquals(2, activity.permissionView.mAdapter.getCount());
    }

    @Test
    public void updateDialogDownloadsTheApkAndAsksToInstallIt() throws ReflectiveOperationException {
        // UpdateManager keeps the download path of the test that first made it (each test has its own folders).
        Field instance = UpdateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton makes the next start build a new UpdateManager with this test's
        // paths.
        instance.set(null, null);
        start();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        View update = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1.1.0", text(update, R.id.tv_dialog_update_vname));

        click(update.findViewById(R.id.tv_dialog_update_commit));
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> text(progress, R.id.tv_update_progress_status).equals("已完成")));
        // Moves the main looper 2 s ahead so that the delayed install start runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent install = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority rather than as a file
        // path.
        assertEquals("com.tg.zhenxiangle.fileprovider", install.getData().getAuthority());

        Dialog done = ShadowDialog.getLatestDialog(); // a later start shows its own download dialog
        close();
        start();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != done));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_update_commit));
        // The new download dialog must belong to the second activity, not to the closed first one.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void closingTheAppEndsTheTickerTimer() throws InterruptedException {
        // Threads that exist before start are recorded so that the new Timer thread can be told
        // apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        start();
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        close();
        // Waits at most 5 s for the timer thread to end after the activity is closed.
        timer.join(5000);
        assertFalse(timer.isAlive());
        start(); // closed again after the test
    }

    @Test
    public void backShowsTheExitDialogWhoseOkEndsTheApp() {
        start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitView && exit.isShowing());

        click(exit.findViewById(R.id.tv_dialog_ok));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installReferralStoresTheInviteCode() {
        OpenInstall.setInstallData("share", "{\"inviteCode\":\"ZX10001\"}");
        try {
            start();
            ShadowLooper.idleMainLooper();
        } finally {
            // The install data is restored even if start fails, so that later tests do not see
            // this referral.
            OpenInstall.setInstallData("", "");
        }
        assertEquals("ZX10001", AppSpUtils.getStringValue(Constant.INVITED_CODE));
    }

    @Test
    public void pushExtrasOpenTheWithdrawRecordsWhenLoggedIn() throws Exception {
        // A push extra whose JSON has "UserWithdraw" asks MainActivity to open the withdrawal
        // records.
        Intent push = new Intent().putExtra("cn.jpush.android.EXTRA", "{\"UserWithdraw\":\"1\"}");
        start(push);
        assertEquals("需要登录才能查看审核内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
        // The activity is closed before the field is overwritten by the second start.
        close();

        AppSpUtils.setValue(Constant.TOKEN, newUser(1, null));
        start(push);
        assertEquals(MyRecordActivity.class, started());
    }

    @Test
    public void rankTabShowsTheRankingAndLoadsMore() throws IOException {
        // Eighteen users each withdraw 1. The ranking then shows 20 rows on its first page and 21
        // after load-more.
        for (int i = 0; i < 18; i++) {
            String mobile = String.format("139%08d", i);
            String token = newUser(100 + i, mobile);
            api("User/BindAalipayAccount?realName=Test&alipayAccount=" + mobile, token);
            api("UserWithdraw/ApplyWithdraw?amount=1", token);
        }
        start();
        tab(1);
        ListView list = activity.findViewById(R.id.withdrawrank_listview);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getCount() == 20));
        // The top entry is not one of the users made here, whose names begin with 微信用户.
        assertEquals("老张", ((Withdraw) list.getAdapter().getItem(0)).getUserName());

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getCount() == 21));
    }

    @Test
    public void mineTabShowsTheUserTodaysIncomeAndTicker() throws IOException {
        AppSpUtils.setValue(Constant.TOKEN, newUser(2, "13900000099"));
        start();
        tab(2);
        View mine = activity.findViewById(R.id.tv_mine_name).getRootView();
        // The phone, the income of 1 from the bind bonus, and the ticker load separately, so all
        // three are awaited together.
        assertTrue(TestBackend.waitFor(() -> text(mine, R.id.tv_mine_bindphone).equals("13900000099")
                && text(mine, R.id.tv_mine_income_today).equals("1") && !text(mine, R.id.tv_autotext).isEmpty()));
        assertTrue(text(mine, R.id.tv_mine_name).startsWith("微信用户"));
        assertEquals("小明 刚刚提现了 10.00 元", text(mine, R.id.tv_autotext));
    }

    @Test
    public void tickerTapShowsTheRankTab() {
        start();
        tab(2);
        click(activity.findViewById(R.id.llyt_mine_chakan));
        assertEquals(1, ((CommonTabLayout) activity.findViewById(R.id.tab_menu)).getCurrentTab());
        assertTrue(TestBackend.waitFor(() -> activity.findViewById(R.id.withdrawrank_listview).isShown())); // once the ranking is in
        assertFalse(activity.findViewById(R.id.tv_mine_name).isShown());
    }

    @Test
    public void mineButtonsOpenTheirScreens() throws Exception {
        AppSpUtils.setValue(Constant.TOKEN, newUser(3, null));
        start();
        tab(2);
        // The buttons open their screens only once the user is loaded; before that they would ask
        // the user to log in.
        assertTrue(TestBackend.waitFor(() -> AppSpUtils.getUser().getUser_name().startsWith("微信用户")));
        Object[][] buttons = {{R.id.tv_mine_name, UserUpdateActivity.class}, {R.id.llyt_mine_recruit, RecruitActivity.class},
                {R.id.tv_mine_userreview, ReviewActivity.class}, {R.id.iv_mine_setting, SettingActivity.class},
                {R.id.llyt_mine_bindcode, InvitaitonCodeActivity.class}, {R.id.tv_mine_withdraw, WithdrawActivity.class},
                {R.id.llyt_mine_howmakemoney, HelperActivity.class}, {R.id.llyt_mine_bindphone, BindPhoneActivity.class},
                {R.id.llyt_mine_wallet, BindAlipayActivity.class}, {R.id.llyt_mine_kefu, ServiceMessageActivity.class},
                {R.id.llyt_mint_myteam, MyTeamActivity.class}, {R.id.llyt_mint_myshare, MyShareActivity.class},
                {R.id.llyt_mint_myrelease, MyReleaseActivity.class}, {R.id.llyt_mine_myjilu, MyRecordActivity.class}};
        // started() consumes each intent, so each assertion checks only the screen its own click
        // opened.
        for (Object[] button : buttons) {
            click(activity.findViewById((Integer) button[0]));
            assertEquals(button[1], started());
        }
    }

    @Test
    public void mineTabLoggedOutShowsNoUserAndAsksToLogIn() throws Exception {
        start();
        tab(2);
        View mine = activity.getWindow().getDecorView();
        assertEquals("未登录", text(mine, R.id.tv_mine_name));
        assertEquals("0", text(mine, R.id.tv_mine_amount));
        click(activity.findViewById(R.id.tv_mine_withdraw));
        // When logged out, the click shows the login dialog under the tag "MineFragment" instead
        // of opening a screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MineFragment") instanceof LoginView);
        assertEquals(null, started());
    }
}
