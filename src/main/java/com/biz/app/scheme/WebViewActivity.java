/*
 * Loads the URL from the Intent data in an embedded WebView with JavaScript on, and routes every
 * link click through overrideUrl. overrideUrl hands jump links to goJump and loads the rest in
 * place. The page title fills the toolbar unless the caller supplied Intent.EXTRA_TITLE.
 */
package com.biz.app.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.biz.app.R;
import com.biz.app.base.BaseSchemeActivity;
import com.biz.app.util.UrlUtils;
import com.biz.app.widget.WebView;
import com.biz.http.UrlSinger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * 能跳原生页面的网页（intent 的 data 为网址，可带 Intent.EXTRA_TITLE）：
 * 打开和点链接时按网址参数（_DN_CHAT、_DN_outBrowser、_DN_globalParams、target …）由 goJump 处理，
 * target 交给子类的 setKeyTarget 打开对应页面，其余网址在本页加载。
 */
public class WebViewActivity extends BaseSchemeActivity {

    protected WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // overrideUrl always returns true, so the WebView never loads a link by itself.
                // overrideUrl does the loading.
                return overrideUrl(url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!getIntent().hasExtra(Intent.EXTRA_TITLE)) {
                    mToolbar.setRealTitle(WebViewActivity.this, title);
                }
            }
        });

        Uri data = getIntent().getData();
        // Without a URL there is nothing to show, so the activity closes.
        if (data == null) {
            finish();
            return;
        }
        // The start URL goes through goJump first. If that finishes the activity, the page is not
        // loaded.
        goJump(data.toString(), false);
        if (!isFinishing()) {
            mWebView.loadUrl(getIntent().getData().toString());
        }
    }

    /**
     * 页面里点的链接：要跳转的交给 goJump（本页保留），其余在本页打开（要全局参数的先签名）
     */
    public boolean overrideUrl(String url) {
        // The link's query parameters decide whether it is a jump or an in-page load.
        Map<String, String> map = UrlUtils.URLRequest(url);
        if (isTarget(map) || isChat(map) || isOutBrowser(map) || isLogin(map)) {
            goJump(url, true);
        } else {
            mWebView.loadUrl(isGlobal(map) ? UrlSinger.builder().url(url).toUrl() : url);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is no history
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy so its resources go with the
            // activity.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
