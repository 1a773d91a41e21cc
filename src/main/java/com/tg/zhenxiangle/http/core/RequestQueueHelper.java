/*
 * Holds one process-wide Volley RequestQueue, created lazily on the first call to either overload.
 */
package com.tg.zhenxiangle.http.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import javax.net.ssl.SSLSocketFactory;

public class RequestQueueHelper {
    private static RequestQueue _instance = null;

    private RequestQueueHelper() {}

    /**
     * Volley queue 单例模式
     */
    public static RequestQueue getInstance(Context context) {
        if (_instance == null) {
            _instance = Volley.newRequestQueue(context);
        }
        return _instance;
    }

    /**
     * Whichever overload runs first decides the HTTP stack; once the queue exists, this
     * SSLSocketFactory argument is ignored.
     */
    public static RequestQueue getInstance(Context context, SSLSocketFactory sslSocketFactory) {
        if (_instance == null) {
            _instance = Volley.newRequestQueue(context, new HurlStack(null, sslSocketFactory));
        }
        return _instance;
    }
}
