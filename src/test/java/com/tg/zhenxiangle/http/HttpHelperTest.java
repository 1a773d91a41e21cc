/*
 * Sends requests through HttpHelper.request to an in-process HTTP server on the loopback address
 * and checks which HttpCallbackListener method each answer reaches. The server takes the status to
 * report from the path: "/200", "/401" and "/500" return the JSON envelope with that statusCode,
 * and "/broken" returns HTML. Each test saves a token and a user first. It then checks the
 * callback, its argument and the saved login state, and for success also the headers the server
 * recorded.
 */
package com.tg.zhenxiangle.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.MacUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** HttpHelper.request against a loopback server that answers each path with a fixed body. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private static HttpServer server;
    /**
     * Written on the server's thread for every request and read by the test afterwards; it holds
     * only the latest request's headers.
     */
    private static Headers lastHeaders;
    /**
     * Names of the callbacks fired, in order; JUnit makes a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private Object result;

    @BeforeClass
    public static void serve() throws IOException {
        TestBackend.start(); // Apis, once loaded, must point at the stand-in for the other tests.
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort() when building URLs.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            lastHeaders = ex.getRequestHeaders();
            String path = ex.getRequestURI().getPath();
            // For "/500" the body is {"statusCode":500,"message":"msg 500","data":{"name":"小明"}}.
            String body = path.equals("/broken") ? "<html>错误</html>"
                    : "{\"statusCode\":" + path.substring(1) + ",\"message\":\"msg " + path.substring(1) + "\",\"data\":{\"name\":\"小明\"}}";
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The HTTP status is always 200, so only the statusCode in the body decides which
            // callback runs.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Before
    public void loggedIn() {
        AppSpUtils.setValue(Constant.TOKEN, "token-1");
        User user = new User();
        user.setId("10001");
        AppSpUtils.saveUser(user);
    }

    private void request(String path) {
        Context context = RuntimeEnvironment.getApplication();
        HttpHelper.getInstance(context).request("test", new RequestInfo(7), "http://127.0.0.1:" + server.getAddress().getPort() + path,
                new HashMap<>(), new HttpCallbackListener() {
                    public void onSuccess(RequestInfo info, Object bean) {
                        calls.add("success");
                        result = bean;
                    }

                    public void onFailure(RequestInfo info, Object bean) {
                        calls.add("failure");
                        result = bean;
                    }

                    public void onError(RequestInfo info, String error) {
                        calls.add("error");
                        result = error;
                    }

                    // A timeout records its name but leaves result unchanged.
                    public void onTimeOut(RequestInfo info, String msg) {
                        calls.add("timeout");
                    }

                    public void onTokenInvalid(RequestInfo info, String error) {
                        calls.add("tokenInvalid");
                        result = error;
                    }
                });
        // Returns once any callback has fired; each test then compares the whole list, which
        // checks that exactly one callback fired.
        assertTrue(TestBackend.waitFor(() -> !calls.isEmpty()));
    }

    public static class Events {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event.getMessgae());
        }
    }

    @Test
    public void okReachesOnSuccessWithTheDataAndCarriesTokenAndDevice() {
        request("/200");
        assertEquals("[success]", calls.toString());
        assertEquals("小明", ((BaseResponse) result).getData().get("name").getAsString());
        // The token and the user come from loggedIn, so these headers show that the helper adds
        // them on its own.
        assertEquals("token-1", lastHeaders.getFirst("token"));
        assertEquals("android", lastHeaders.getFirst("deviceType"));
        assertEquals(MacUtils.getUniqueDeviceNum(RuntimeEnvironment.getApplication()), lastHeaders.getFirst("device_no"));
    }

    @Test
    public void expiredTokenClearsTheUserAndPostsUserExit() {
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);
        try {
            // Unregistering in finally keeps the subscriber from outliving this test even if the
            // request throws.
            request("/401");
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals("[tokenInvalid]", calls.toString());
        assertEquals("[USER_EXIT]", subscriber.events.toString());
        // After a 401 the saved token and the user's id are both empty, so the login was cleared.
        assertEquals("", AppSpUtils.getStringValue(Constant.TOKEN));
        assertEquals("", AppSpUtils.getUser().getId());
    }

    @Test
    public void failureReachesOnFailure() {
        request("/500");
        assertEquals("[failure]", calls.toString());
        // A non-success statusCode is still parsed, and the body's message reaches onFailure.
        assertEquals("msg 500", ((BaseResponse) result).getMessage());
    }

    @Test
    public void bodyThatIsNotJsonReachesOnError() {
        request("/broken");
        assertEquals("[error]", calls.toString());
        // HTML cannot be parsed as JSON, so the helper passes its parse-error text to onError
        // instead of calling onFailure.
        assertEquals("数据解析出错", result);
    }
}
