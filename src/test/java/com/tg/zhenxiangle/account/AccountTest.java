/*
 * Runs account screens against the local backend, mostly after a phone login. TestBackend is reset
 * and a new EventBus subscriber is registered before each test, and the subscriber is unregistered
 * after. Screens are opened with LoginTest.open, clicks go through MineTab.click, and server
 * answers are awaited with TestBackend.waitFor or LoginTest.waitForToast. When one screen starts
 * another for a result, the test reads the started intent from the shadow activity, opens the
 * second screen itself and hands its result back with receiveResult. Assertions then check toasts,
 * the user saved in AppSpUtils, the events seen and what the server stored.
 */
package com.tg.zhenxiangle.account;

import static com.tg.zhenxiangle.MineTab.click;
import static com.tg.zhenxiangle.account.LoginTest.loginByPhone;
import static com.tg.zhenxiangle.account.LoginTest.open;
import static com.tg.zhenxiangle.account.LoginTest.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.lkx.library.CodeEditView;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.BindAlipayActivity;
import com.tg.zhenxiangle.activity.CodeActivity;
import com.tg.zhenxiangle.activity.ImageUpdateActivity;
import com.tg.zhenxiangle.activity.InvitaitonCodeActivity;
import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.activity.PrivacyAgreeActivity;
import com.tg.zhenxiangle.activity.SettingActivity;
import com.tg.zhenxiangle.activity.UserUpdateActivity;
import com.tg.zhenxiangle.activity.WebViewActivity;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.ImageUpdate;
import com.tg.zhenxiangle.tasks.TasksTest;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.json.JsonTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Account jobs after login against the backend stand-in: Alipay binding (with the QR image picked
 * and uploaded, and re-bound after the SMS re-check), rename, invitation code, settings, and the
 * privacy and web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Records the names of events posted on the default EventBus; tests look in it for
     * UPDATE_USER_INFO, USER_EXIT and ALI_INIT_SUCCESS.
     */
    private LoginTest.Events events;

    @Before
    public void setUp() {
        TestBackend.reset();
        events = new LoginTest.Events();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test's subscriber from receiving events posted by the next
        // test.
        EventBus.getDefault().unregister(events);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest dialog only while it is showing, so a dialog already dismissed in the
     * test reads as null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A device whose media store holds one picture. */
    private static File deviceWithOnePicture() throws Exception {
        // Copies a PNG resource into the files directory, then registers a media-store provider
        // whose every query returns one row holding 1 and that file's absolute path; a projection
        // with other than two columns makes addRow throw.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qr.png");
        try (InputStream in = AccountTest.class.getResourceAsStream("/backend/files/photo.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{1, picture.getAbsolutePath()});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return picture;
    }

    /**
     * No login is needed: with the name left empty, the check fails before any request, so only
     * the toast shows, no dialog appears and the screen stays open.
     */
    @Test
    public void bindAlipayWithEmptyNameIsRefusedBeforeAnyRequest() {
        BindAlipayActivity bind = open(BindAlipayActivity.class);
        type(bind, R.id.et_bindalipay_account, "13800000002");
        click(bind.findViewById(R.id.tv_bindalipay_commit));
        assertEquals("姓名最少输入两个字！", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void bindAlipayUploadsPickedQrImageAndBinds() throws Exception {
        File picture = deviceWithOnePicture();
        loginByPhone("13800000002");
        BindAlipayActivity bind = open(BindAlipayActivity.class);
        // The upload button starts a screen for a result with extra "data" set to 1; the test
        // opens ImageUpdateActivity itself with that same intent.
        click(bind.findViewById(R.id.tv_bindalipay_updateimage));
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(1, pick.intent.getIntExtra("data", 0));

        ImageUpdateActivity picker = open(ImageUpdateActivity.class, pick.intent);
        assertEquals("上传收款码图片", ((TextView) picker.findViewById(R.id.common_head_title)).getText().toString());
        GridView grid = picker.findViewById(R.id.gv_imageupdate);
        // The grid fills from the fake media store, so the test waits for its single item before
        // clicking it.
        assertTrue(TestBackend.waitFor(() -> grid.getAdapter().getCount() == 1));
        grid.performItemClick(null, 0, 0);
        click(picker.findViewById(R.id.common_head_right_tv));
        // The picker ends with result code 1, which is handed back to the bind screen under the
        // original request below.
        assertEquals(1, shadowOf(picker).getResultCode());

        // The picker's result is delivered to the bind screen only after ALI_INIT_SUCCESS has been
        // seen.
        assertTrue(TestBackend.waitFor(() -> events.names.contains("ALI_INIT_SUCCESS"))); // started by the screen
        shadowOf(bind).receiveResult(pick.intent, 1, shadowOf(picker).getResultIntent());
        waitForToast("上传图片成功！");
        // The uploaded ImageUpdate is read from the private field img by reflection; its server
        // file name is fetched as a URL, and its bytes must equal the "compress_" copy in the
        // cache directory, not the original picture.
        Field img = BindAlipayActivity.class.getDeclaredField("img");
        img.setAccessible(true);
        ImageUpdate uploaded = (ImageUpdate) img.get(bind);
        try (InputStream stored = new URL(uploaded.getServerFileName()).openStream()) { // the compressed copy
            File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compress_" + picture.getName());
            assertArrayEquals(Files.readAllBytes(compressed.toPath()), stored.readAllBytes());
        }

        // After the commit, the saved user holds the new account, UPDATE_USER_INFO has been
        // posted, and the server's user record names the submitted file as its alipay_qrcode.
        type(bind, R.id.et_bindalipay_username, "刘阿花");
        type(bind, R.id.et_bindalipay_account, "13800000002");
        click(bind.findViewById(R.id.tv_bindalipay_commit));
        assertTrue(TestBackend.waitFor(bind::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000002", AppSpUtils.getUser().getAlipay_account());
        assertTrue(events.names.contains("UPDATE_USER_INFO"));
        assertEquals(uploaded.getSubmitFileName(), TasksTest.api("User/GetUserInfo").getAsJsonObject("user").get("alipay_qrcode").getAsString());
    }

    @Test
    public void smsRecheckResendsCodeThenAlipayIsUpdated() {
        loginByPhone("13800000005");
        BindAlipayActivity bind = open(BindAlipayActivity.class);
        // The header's right button and then the dialog's confirm start CodeActivity for a result
        // with request code 100.
        click(bind.findViewById(R.id.common_head_right_tv));
        click(shownDialog().findViewById(R.id.dialog_sure_tv));
        ShadowActivity.IntentForResult recheck = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(100, recheck.requestCode);

        // CodeActivity is built with its own controller rather than through open, so the test can
        // destroy it by hand further down.
        ActivityController<CodeActivity> codeScreen = Robolectric.buildActivity(CodeActivity.class, recheck.intent).setup();
        CodeActivity code = codeScreen.get();
        waitForToast("验证码已发送");
        // The toast count taken here lets the wait below notice the resent toast even though its
        // text matches the first one.
        int toasts = ShadowToast.shownToastCount();
        // Idling 61 s of fake time runs out the countdown on the resend text, which then reads
        // 重新获取验证码.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        TextView resend = code.findViewById(R.id.tv_code_code);
        assertEquals("重新获取验证码", resend.getText().toString());
        click(resend);
        assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        CodeEditView codeEdit = code.findViewById(R.id.codeEditView);
        ((TextView) codeEdit.getChildAt(0)).setText(BackendServer.smsCode("13800000005"));
        assertTrue(TestBackend.waitFor(code::isFinishing));
        // The screen is destroyed while the resent code's countdown runs; two more fake seconds
        // must leave the resend text unchanged.
        codeScreen.pause().stop().destroy(); // closed while the resent code's countdown runs
        String left = resend.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(left, resend.getText().toString());
        // With RESULT_OK delivered under the original request, the same bind screen accepts a new
        // name and an e-mail account and reports 修改成功 rather than 绑定成功.
        shadowOf(bind).receiveResult(recheck.intent, Activity.RESULT_OK, shadowOf(code).getResultIntent());

        type(bind, R.id.et_bindalipay_username, "刘晓雯");
        type(bind, R.id.et_bindalipay_account, "wen@example.com");
        click(bind.findViewById(R.id.tv_bindalipay_commit));
        assertTrue(TestBackend.waitFor(bind::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wen@example.com", AppSpUtils.getUser().getAlipay_account());
    }

    @Test
    public void renameReachesUserUpdate() {
        loginByPhone("13800000006");
        UserUpdateActivity profile = open(UserUpdateActivity.class);
        TextView name = profile.findViewById(R.id.tv_userupdate_username);
        // The name 大伟 arrives from the server asynchronously, so the test waits for it before
        // editing.
        assertTrue(TestBackend.waitFor(() -> name.getText().toString().equals("大伟")));
        // The new name holds spaces and an ampersand; it must come back exactly as typed on
        // screen, in the saved user and after reopening.
        type(profile, R.id.et_userupdate_username, "伟哥 & 小美");
        click(profile.findViewById(R.id.tv_userupdate_commit));
        waitForToast("修改成功");
        assertEquals("伟哥 & 小美", name.getText().toString());
        assertEquals("伟哥 & 小美", AppSpUtils.getUser().getUser_name());

        // A fresh profile screen must also come to show the new name.
        UserUpdateActivity reopened = open(UserUpdateActivity.class);
        TextView reloaded = reopened.findViewById(R.id.tv_userupdate_username);
        assertTrue(TestBackend.waitFor(() -> reloaded.getText().toString().equals("伟哥 & 小美")));
    }

    @Test
    public void invitationCodeBindsAndRefreshesUser() {
        // A valid invitation code closes the screen with 绑定成功 and posts UPDATE_USER_INFO.
        loginByPhone("13900000009");
        InvitaitonCodeActivity invite = open(InvitaitonCodeActivity.class);
        type(invite, R.id.et_invitecode_code, "ZX10001");
        click(invite.findViewById(R.id.tv_invitecode_commit));
        assertTrue(TestBackend.waitFor(invite::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.names.contains("UPDATE_USER_INFO"));
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        loginByPhone("13800000003");
        // This 2048-byte file in the cache directory must be gone once the cache entry is clicked.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = open(SettingActivity.class);
        click(setting.findViewById(R.id.llyt_setting_cache));
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // Logging out finishes the screen, empties the saved token and the saved user's id, and
        // posts USER_EXIT.
        click(setting.findViewById(R.id.tv_setting_exit));
        assertTrue(TestBackend.waitFor(setting::isFinishing));
        assertEquals("", AppSpUtils.getStringValue(Constant.TOKEN));
        assertEquals("", AppSpUtils.getUser().getId());
        assertTrue(events.names.contains("USER_EXIT"));
    }

    @Test
    public void privacyPageFromLoginAndWebPageFallsBackTo404Asset() throws Exception {
        // No login is needed: the clause link on the login screen starts PrivacyAgreeActivity, and
        // that intent is reused to open it.
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_login_clause));
        PrivacyAgreeActivity privacy = open(PrivacyAgreeActivity.class, shadowOf(login).getNextStartedActivity());
        WebView page = privacy.findViewById(R.id.webview_privacyagree);
        assertTrue(TestBackend.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        // onSuccess is called directly with a 200 response whose data object is empty; with no
        // agreement text, the page loads the bundled 404 asset.
        privacy.onSuccess(new RequestInfo(0), JsonTools.parseModel("{\"statusCode\":200,\"data\":{}}", BaseResponse.class));
        assertEquals("file:///android_asset/html/404.html", shadowOf(page).getLastLoadedUrl()); // no agreement text

        // The test expects this path on the local server to fail; the load error is raised by
        // calling the shadow's WebViewClient directly with error code -2.
        String url = "http://127.0.0.1:" + TestBackend.start().port() + "/none";
        WebViewActivity web = open(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("data", url));
        WebView view = web.findViewById(R.id.webview_privacyagree);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_CONNECTION_REFUSED", url);
        assertEquals("file:///android_asset/html/404.html", shadowOf(view).getLastLoadedUrl());
        // Reading the asset itself confirms that the fallback page is bundled and contains "404".
        try (InputStream asset = web.getAssets().open("html/404.html")) {
            assertTrue(new String(asset.readAllBytes(), "UTF-8").contains("404"));
        }
    }
}
