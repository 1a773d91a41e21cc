/*
 * Sends GET requests and turns each outcome into one HttpCallbackListener call. request checks
 * connectivity first. doRequest adds the encoded query and a timestamp, attaches the device, token
 * and registration ids, and queues the request. When the response arrives, its status code chooses
 * between onSuccess, onTokenInvalid and onFailure; a parse failure becomes onError, and transport
 * errors and the offline case become onTimeOut.
 */
package com.tg.zhenxiangle.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.http.api.ApiSDE;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.http.core.BaseRequest;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.http.core.RequestQueueHelper;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.MacUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HttpHelper {

    private Context ctx;
    private static HttpHelper instance;
    private static String deviceID = "";

    private HttpHelper(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The first context passed is kept for the lifetime of the process; later calls return that
     * instance and ignore their argument.
     */
    public static HttpHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new HttpHelper(ctx);
        }
        return instance;
    }

    /**
     * 请求
     */
    public void request(String tag, final RequestInfo requestInfo, String urlPath, Map<String, String> params, HttpCallbackListener httpCallbackListener) {
        // When offline, no request is queued and the caller gets onTimeOut with the no-network
        // message.
        if (!isNetworkAvailable()) {
            httpCallbackListener.onTimeOut(requestInfo, ctx.getString(R.string.net_notwork));
            return;
        }
        doRequest(tag, requestInfo, urlPath, params, httpCallbackListener);
    }


    /**
     * 请求
     */
    private void doRequest(String tag, final RequestInfo requestInfo, String urlPath,
                           Map<String, String> params, final HttpCallbackListener httpCallbackListener) {
        // With params {page=1, q="a b"}, urlPath gains "?page=1&q=a%20b&currentMillions=" followed
        // by the current time in milliseconds; entries follow the map's iteration order.
        urlPath += "?" + initGetUrl(params);
        BaseRequest request = new BaseRequest(urlPath, response -> {
            try {
                // An unparseable body, or a null result whose getStatusCode throws, lands in the
                // catch and becomes onError.
                BaseResponse baseResponse = JsonTools.parseModel(response, BaseResponse.class);
                Log.d("response:", response);
                if (baseResponse.getStatusCode() == ResultCode.STATUS_SUCCESS) {
                    httpCallbackListener.onSuccess(requestInfo, baseResponse);
                } else if (baseResponse.getStatusCode() == ResultCode.TOKEN_INVALID) {
                    AppSpUtils.clearUser();
                    EventBus.getDefault().post(new MessageEvent("USER_EXIT"));
                    httpCallbackListener.onTokenInvalid(requestInfo, ctx.getString(R.string.str_tokeninvalid));
                } else if (baseResponse.getStatusCode() == ResultCode.STATUS_FAIL || baseResponse.getStatusCode() == ResultCode.SIGN_INVALID) {
                    httpCallbackListener.onFailure(requestInfo, baseResponse);
                }
            } catch (Exception e) {
                httpCallbackListener.onError(requestInfo, ctx.getString(R.string.str_data_error));
                e.printStackTrace();
            }
        }, error -> {
            if (error != null) {
                // When a server response exists, its HTTP status is appended to the message, for
                // example ":500"; otherwise the generic network error is used.
                if (error.networkResponse != null) {
                    Log.e("response:CODE" + error.networkResponse.statusCode, error.networkResponse.toString());
                    httpCallbackListener.onTimeOut(requestInfo, ctx.getString(R.string.net_server_error) + ":" + error.networkResponse.statusCode);
                } else {
                    Log.e("response:", "networkResponse == null");
                    httpCallbackListener.onTimeOut(requestInfo, ctx.getString(R.string.net_error));
                }
            } else {
                Log.e("response:", "error == null");
                httpCallbackListener.onTimeOut(requestInfo, ctx.getString(R.string.net_error));
            }
        });
        // The tag groups queued requests under the caller's name.
        request.setTag(tag);
        request.setDevice(MacUtils.getUniqueDeviceNum(ctx));
        // The token and registration id are read fresh for every request, so a login or logout
        // takes effect on the next call.
        request.setToken(AppSpUtils.getStringValue(Constant.TOKEN));
        request.setRegId(AppSpUtils.getStringValue(Constant.REGISTRATION_ID));
        RequestQueueHelper.getInstance(ctx).add(request);

        // Request URLs are logged only when DEV_TYPE is not the release type.
        if (ApiSDE.DEV_TYPE != ApiSDE.RELEASE_TYPE) {
            Log.d("request:", urlPath + "&device_no=" + request.getDevice() + "&registration_id=" + AppSpUtils.getStringValue(Constant.REGISTRATION_ID));
        }
    }


    /**
     * 检查网络是否可用
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only an active network in the CONNECTED state counts as available; a null manager or a
        // null network counts as offline.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if ((null != activeNetwork) && (NetworkInfo.State.CONNECTED == activeNetwork.getState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拼接GET请求的地址（http://域名/api?name=xxx&key=xxx...）
     */
    private String initGetUrl(Map<String, String> params) {
        String nextParam = "";
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                nextParam += entry.getKey() + "=" + Uri.encode(entry.getValue()) + "&";
            }
        }
        // The timestamp always goes last with no trailing "&", so every URL differs from one call
        // to the next even when params is null or empty.
        return nextParam + "currentMillions" + "=" + String.valueOf(System.currentTimeMillis());
    }
}
