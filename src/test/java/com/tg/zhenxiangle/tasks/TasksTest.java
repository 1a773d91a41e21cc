package com.tg.zhenxiangle.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MineTab;
import com.tg.zhenxiangle.ScreenTest;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.TaskDetailActivity;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.util.AppSpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Base of the task screen tests: the backend stand-in re-seeded, its login, clicks and calls. */
public abstract class TasksTest extends ScreenTest {
    /**
     * Shared with the Mine tab tests, so screens start the same way everywhere.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return MineTab.start(type, intent);
    }

    /** A screen hosting the Home or Mine tab's fragment. */
    static AppCompatActivity tab(Fragment fragment) {
        // A bare AppCompatActivity hosts the fragment. commitNow makes its views exist when this
        // returns.
        AppCompatActivity host = start(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Logs the mobile in through the stand-in's SMS flow and stores the token it issued. */
    static void login(String mobile) {
        api("Login/GetSmsVerificationCode?mobile=" + mobile);
        String code = BackendServer.smsCode(mobile);
        JsonObject data = api("Login/UserLoginForMobile?mobile=" + mobile + "&verificationCode=" + code);
        // Stored where the app reads it, so the app and api() both act as this user.
        AppSpUtils.setValue(Constant.TOKEN, data.get("token").getAsString());
    }

    /** Calls the stand-in's API as the stored user; returns its data. */
    public static JsonObject api(String call) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url("/api/" + call)).openConnection();
            c.setRequestProperty("token", AppSpUtils.getStringValue(Constant.TOKEN));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (java.io.IOException e) {
            // Wrapped unchecked so tests need not declare IOException.
            throw new IllegalStateException(e);
        }
    }

    static String url(String path) {
        return "http://127.0.0.1:" + TestBackend.start().port() + path;
    }

    /** The detail screen of a task as the list or a status tab opens it. */
    static TaskDetailActivity detail(String id, TYPE type) {
        MyTask task = new MyTask();
        task.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("data", task).putExtra("type", type);
        return start(TaskDetailActivity.class, intent);
    }

    static void click(View view) {
        MineTab.click(view);
    }
}
