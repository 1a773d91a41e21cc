/*
 * Shows HTML rules text fetched from the server in a ProgressWebView. init sets up the title, web
 * view client and initial progress, and then getData sends a request whose result comes back
 * through the HttpCallbackListener methods. A success with a usable regRulesTxt string loads that
 * HTML directly. A success without it, and every failure, error, timeout or invalid-token
 * callback, loads the bundled 404 page instead.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.ProgressWebView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;

import java.util.HashMap;

public class PrivacyAgreeActivity extends BaseActivity implements  HttpCallbackListener{
    @BindView(R.id.common_head_left)
    RelativeLayout rlytBack;
    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.webview_privacyagree)
    ProgressWebView webView;
    private WebSettings webSettings;
    private Context mContext;


    @Override
    protected void init(Bundle savedInstanceState) {
        // initView runs before getData so the client and title are in place before the request is
        // sent.
        mContext=this;
        initView();
        getData();
    }

    public void getData() {
        // The empty map means the request carries no parameters of its own.
        HashMap<String, String> paramers = new HashMap<>();
        HttpHelper.getInstance(mContext).request(TAG,new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT),
                Apis.USER_PRIVATE_AGREE ,paramers,this);
    }

    private void initView() {
        tvTitle.setText("关于网赚");
        webView.setWebViewClient(new MyWebViewClient());
        // Sets the web view's progress bar to 10 before any content loads.
        webView.progressbar.setProgress(10);
    }

    @OnClick(R.id.common_head_left)
    @Override
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacyagree;
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object object) {
        // Requires the callback object to be a BaseResponse; any other type throws
        // ClassCastException here.
        BaseResponse response = (BaseResponse) object;
        JsonElement text = response.getData().get("regRulesTxt");
        // A missing key makes get return null, and a JSON null makes isJsonNull true. Both cases
        // become null here, so {"regRulesTxt":null} falls through to the else branch.
        String regRulesTxt = text == null || text.isJsonNull() ? null : text.getAsString();
        if(regRulesTxt!=null){
            // Renders the string itself as a UTF-8 HTML page instead of fetching a URL.
            webView.loadDataWithBaseURL(null,regRulesTxt,"text/html","utf-8", null);
        }else {
            webView.loadUrl("file:///android_asset/html/404.html");
        }
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object object) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }



    /**
     * Keeps link navigation inside this web view and replaces any failed load with the 404 asset.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // web视图内刷新
            Log.i(TAG,"-MyWebViewClient->shouldOverrideUrlLoading()--");
            // Loading the URL here and returning true stops the system from handing the link to
            // another app, so the page opens in this view.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG,"-MyWebViewClient->onPageStarted()--");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG,"-MyWebViewClient->onPageFinished()--");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i(TAG,"-MyWebViewClient->onReceivedError()--" +
                "\n errorCode=" + errorCode
                + " \ndescription=" + description
                + " \nfailingUrl=" + failingUrl);
            // Runs after the superclass call and the log line, so the error is recorded before the
            // view is replaced.
            view.loadUrl("file:///android_asset/html/404.html");
        }
    }
}
