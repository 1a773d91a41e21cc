/*
 * Drives the app's login screens under Robolectric against a local test backend and checks what
 * each login leaves behind: the result code, the toast, the EventBus messages, and the saved user
 * and token. Tests reach LoginActivity in one of three ways: directly, through the dialog
 * BindPhoneActivity shows when nobody is logged in, or through WXEntryActivity fed a built WeChat
 * answer. Static helpers open screens, request and type SMS codes, and run whole logins, so other
 * test classes can log in the same way. Each test starts after TestBackend.reset() with a fresh
 * EventBus subscriber, which is unregistered afterwards.
 */
package com.tg.zhenxiangle.account;

import static com.tg.zhenxiangle.MineTab.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.BindPhoneActivity;
import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.activity.UserUpdateActivity;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Login jobs against the backend stand-in: the login dialog's phone choice, SMS login, a wrong
 * code, WeChat login through WXEntryActivity, and binding a phone. Its helpers serve AccountTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** EventBus messages seen during a test. */
    public static class Events {
        /**
         * Appended to on each posted MessageEvent; the tests only check membership, so order and
         * repeats do not matter.
         */
        public final List<String> names = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            names.add(event.getMessgae());
        }
    }

    /**
     * Replaced in setUp and unregistered in tearDown, so each test sees only the messages posted
     * while it ran.
     */
    static Events events;

    @Before
    public void setUp() {
        // Puts the backend back in its reset state so the tests do not depend on each other's
        // order.
        TestBackend.reset();
        events = new Events();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    static void waitForToast(String text) {
        // The failure message names the latest toast, which shows what the screen said instead;
        // assertTrue fails when TestBackend.waitFor reports false.
        assertTrue("toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume, so its views exist and
        // are shown before the caller touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        // An explicit intent for the class itself, for tests that need no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Requests an SMS code on a screen with the login_* views and types the code the SMS brought. */
    static void enterSmsCode(Activity activity, String mobile) {
        ((TextView) activity.findViewById(R.id.login_et_username)).setText(mobile);
        // The code is read only after the sent toast appears, so the code request has been
        // answered before BackendServer.smsCode is asked for this number.
        click(activity.findViewById(R.id.tv_login_time));
        waitForToast("验证码已发送");
        ((TextView) activity.findViewById(R.id.login_et_code)).setText(BackendServer.smsCode(mobile));
    }

    /** Logs in on LoginActivity with the phone and the SMS code; returns the finished screen. */
    static LoginActivity loginByPhone(Intent intent, String mobile) {
        LoginActivity login = open(LoginActivity.class, intent);
        enterSmsCode(login, mobile);
        // A successful login finishes LoginActivity, so waiting for isFinishing is the sign that
        // the login went through; a refused login fails the assertion.
        click(login.findViewById(R.id.login_submit));
        assertTrue(TestBackend.waitFor(login::isFinishing));
        return login;
    }

    static LoginActivity loginByPhone(String mobile) {
        return loginByPhone(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), mobile);
    }

    static DialogFragment loginDialog(FragmentActivity host, String tag) {
        // Runs queued main-thread work so that the fragment transaction showing the dialog is
        // committed before the lookup by tag.
        ShadowLooper.idleMainLooper();
        // Callers pass the host's simple class name as the tag.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("login dialog shown", dialog);
        return dialog;
    }

    /** The intent WeChat starts WXEntryActivity with after the user allowed the sign-in. */
    static Intent weChatAuthAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // errCode 0 is the success value among the WeChat SDK's response codes.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that becomes the intent's extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx_app_id";
        // The content string, the version 0x28000000 and the package name appear both as extras
        // and as the arguments of b.a, whose result fills the checksum extra; change them
        // together.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, 0x28000000, "com.tencent.mm"));
        return intent;
    }

    /** From LoginActivity's WeChat button through the dialog and WeChat's answer to the login. */
    static LoginActivity loginByWeChat(String wxCode) {
        // Registers a package named com.tencent.mm, with a one-byte signature, in Robolectric's
        // package manager so the app can find WeChat installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.llyt_login_wechat));
        View dialog = loginDialog(login, "LoginActivity").getView();
        // When the dialog is opened from the WeChat button, its phone choice is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.llyt_dialog_login_phone).getVisibility());
        click(dialog.findViewById(R.id.llyt_dialog_login_wechat));

        // Only create() runs, because WXEntryActivity must handle the answer and finish from
        // onCreate, which the next line checks.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAuthAnswer(wxCode)).create().get();
        assertTrue(entry.isFinishing());
        // The login screen finishes only once the code from the answer has led to a login.
        assertTrue(TestBackend.waitFor(login::isFinishing));
        return login;
    }

    @Test
    public void phoneChoiceOfLoginDialogLogsInAndNextRequestCarriesToken() {
        BindPhoneActivity bindPhone = open(BindPhoneActivity.class);
        // With nobody logged in, submitting on BindPhoneActivity shows the login dialog instead of
        // binding.
        click(bindPhone.findViewById(R.id.login_submit));
        click(loginDialog(bindPhone, "BindPhoneActivity").getView().findViewById(R.id.llyt_dialog_login_phone));
        // The phone choice starts LoginActivity for a result; its intent is reused below so the
        // login runs as that started screen.
        ShadowActivity.IntentForResult started = shadowOf(bindPhone).getNextStartedActivityForResult();
        assertEquals(Constant.TOLOGIN_REQUEST, started.requestCode);

        LoginActivity login = loginByPhone(started.intent, "13800000002");
        // FROMLOGIN_RESULT is the result the login sets for the screen that asked for it.
        assertEquals(Constant.FROMLOGIN_RESULT, shadowOf(login).getResultCode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.names.contains("LOGIN_SUCCESS"));
        assertEquals("阿花", AppSpUtils.getUser().getUser_name());

        // Opening the profile afterwards shows that a later request, made with the saved token,
        // gets the same user.
        UserUpdateActivity profile = open(UserUpdateActivity.class);
        TextView name = profile.findViewById(R.id.tv_userupdate_username);
        assertTrue(TestBackend.waitFor(() -> name.getText().toString().equals("阿花")));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndStaysLoggedOut() {
        LoginActivity login = open(LoginActivity.class);
        enterSmsCode(login, "13800000001");
        // Picks a code that differs from the real one: if the backend's code is 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = BackendServer.smsCode("13800000001").equals("000000") ? "111111" : "000000";
        ((TextView) login.findViewById(R.id.login_et_code)).setText(wrong);
        click(login.findViewById(R.id.login_submit));
        // Waits for a toast about the code other than the sent toast, because the sent toast is
        // still the latest one right after enterSmsCode.
        assertTrue(TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("验证码")
                && !ShadowToast.getTextOfLatestToast().equals("验证码已发送")));
        assertFalse(login.isFinishing());
        // An empty token means no login was saved.
        assertEquals("", AppSpUtils.getStringValue(Constant.TOKEN));
        assertFalse(events.names.contains("LOGIN_SUCCESS"));
    }

    @Test
    public void weChatEntryHandsCodeToLoginViewWhichLogsIn() {
        LoginActivity login = loginByWeChat("wx-seed-10004");
        assertEquals(Constant.FROMLOGIN_RESULT, shadowOf(login).getResultCode());
        assertFalse(AppSpUtils.getStringValue(Constant.TOKEN).isEmpty());
        assertTrue(events.names.contains("LOGIN_SUCCESS"));
    }

    @Test
    public void bindPhoneSendsCodeAndBinds() {
        // Binding needs a logged-in user, so the test logs in by WeChat first.
        loginByWeChat("wx-bindphone");
        BindPhoneActivity bindPhone = open(BindPhoneActivity.class);
        enterSmsCode(bindPhone, "13900000004");
        click(bindPhone.findViewById(R.id.login_submit));
        assertTrue(TestBackend.waitFor(bindPhone::isFinishing));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("绑定成功"));
        // The bound number replaces the mobile in the saved user, and UPDATE_PHONE is posted.
        assertEquals("13900000004", AppSpUtils.getUser().getMobile());
        assertTrue(events.names.contains("UPDATE_PHONE"));
    }
}
