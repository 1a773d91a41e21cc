/*
 * Shows a web page in a ProgressWebView, loading the URL passed under "data" and keeping followed
 * links inside the same view. init sets up the header and view, then calls getData. The
 * HttpCallbackListener methods render a response's "regRulesTxt" field as HTML on success, and the
 * bundled 404 page for each kind of failure. The web client also falls back to that page when a
 * load fails.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.ProgressWebView;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;

public class WebViewActivity extends BaseActivity implements HttpCallbackListener {
    @BindView(R.id.common_head_left)
    RelativeLayout rlytBack;
    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.webview_privacyagree)
    ProgressWebView webView;


    private Context mContext;

    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacyagree;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        initView();
        getData();
    }

    private void initView() {
        String url = getIntent().getStringExtra("data");
        tvTitle.setText("详情");
        // Pages run with JavaScript enabled, and network images are not blocked.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setBlockNetworkImage(false);
        // Gives the progress bar a starting value before any load progress arrives.
        webView.progressbar.setProgress(10);
        // Mixed-content mode exists only from API 21, so the call is guarded. NEVER_ALLOW stops an
        // HTTPS page from loading HTTP sub-resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(url);
    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    public void getData() {
    }


    @Override
    public void onSuccess(RequestInfo requestInfo, Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        // The response data must hold "regRulesTxt". It is loaded as HTML with a null base URL, so
        // relative links resolve against about:blank.
        String resources = baseResponse.getData().get("regRulesTxt").getAsString();

        if (resources != null) {

            webView.loadDataWithBaseURL(null, resources, "text/html", "utf-8", null);
        } else {
            webView.loadUrl("file:///android_asset/html/404.html");
        }
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object o) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String s) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onError(RequestInfo requestInfo, String s) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String s) {
        webView.loadUrl("file:///android_asset/html/404.html");
    }

    /**
     * Logs page start, finish and errors under TAG.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            Log.i(TAG, "-MyWebViewClient->shouldOverrideUrlLoading()--");
            try {
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "-MyWebViewClient->onPageStarted()--");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "-MyWebViewClient->onPageFinished()--");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i(TAG, "-MyWebViewClient->onReceivedError()--\n errorCode="+errorCode+" \ndescription=" + description +" \nfailingUrl="+failingUrl);
            view.loadUrl("file:///android_asset/html/404.html");
        }


    }

}
