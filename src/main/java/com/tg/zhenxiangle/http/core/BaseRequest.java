/*
 * Builds a Volley string request, POST by default, that sends its parameters as a form body and
 * signs each send with headers. Callers fill the ordered parameter map with setParam or setParams
 * and set token, device and regId before queueing. Volley then reads getParams and getHeaders,
 * turns the raw bytes into text in parseNetworkResponse, and passes that text to the success
 * listener through deliverResponse.
 */
package com.tg.zhenxiangle.http.core;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tg.zhenxiangle.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest extends Request<String> {

    private Response.Listener<String> listener;
    /**
     * LinkedHashMap keeps insertion order, so body fields go out in the order they were set;
     * putting an existing key again replaces the value but keeps its first position.
     */
    private Map<String, String> params = new LinkedHashMap<>();
    private int time_out = 30 * 1000; // 超时时间
    /**
     * With zero retries DefaultRetryPolicy makes one attempt only, so the backoff multiplier never
     * applies and a slow server fails after the 30 000 ms timeout.
     */
    private int retry_num = 0; // 重试次数
    private float backoffMultiplier = DefaultRetryPolicy.DEFAULT_BACKOFF_MULT;
    private String token = "";
    private String device = "";
    private String regId = "";
    private int method = 0;

    public BaseRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.method = method;
        this.setRetryPolicy(new DefaultRetryPolicy(time_out, retry_num, backoffMultiplier));
    }

    public BaseRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, listener, errorListener);
        this.listener = listener;
        // Both branches give 30 000 ms here, because time_out is also initialised to 30 * 1000.
        if (url.contains("GetSmsVerificationCode")) {
            this.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, retry_num, backoffMultiplier));
        } else {
            this.setRetryPolicy(new DefaultRetryPolicy(time_out, retry_num, backoffMultiplier));
        }
    }


    public  void setParam(String key, double value) {
        params.put(key, String.valueOf(value));
    }

    public  void setParam(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public  void setParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    /**
     * A null value is skipped rather than stored, so any earlier value under the same key stays in
     * the body.
     */
    public  void setParam(String key, String value) {
        if (value != null)
            params.put(key, value);
    }

    /**
     * Replaces the map by reference, so later setParam calls write into the caller's map, and a
     * null argument makes them throw NullPointerException.
     */
    public  void setParams(Map<String, String> _params){
        this.params = _params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
      return params;
    }

    /**
     * Returns the live map rather than a copy, so edits by the caller change what is sent.
     */
    public Map<String, String> getParamsMap() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Read once so the timestamp header and the signed input use the same number; a fresh
        // value is taken each time Volley asks for headers.
        long timestamp = System.currentTimeMillis();
        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put("Charset", this.getParamsEncoding());
        headMap.put("token", token);
        headMap.put("deviceType", "android");
        headMap.put("device_no",device);
        headMap.put("registration_id",regId);
        // The hashed input is the decimal timestamp text followed by a fixed constant: a timestamp
        // of 1234 hashes "1234" plus that constant.
        String md5 = StringUtils.MD5(timestamp + "YOUR_SIGN_SECRET");
        headMap.put("timestamp", String.valueOf(timestamp));
        headMap.put("signData", md5);
        return headMap;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with Volley's default when none is
            // given; an unknown charset name becomes a ParseError for the error listener.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice(String device){
        this.device = device;
    }

    public String getDevice(){
        // Returns an empty string for null, although getHeaders reads the field directly.
        return device == null ? "" : device;
    }
}
