/*
 * Shows one web page from the launching Intent. onCreate reads the url and optional title extras,
 * enables JavaScript and installs the two clients that handle navigation and the page title. The
 * toolbar title is set here only when the title extra is non-empty.
 */
package com.caltanix.app.ui.webview;

import android.os.Bundle;
import android.text.TextUtils;

import com.biz.app.widget.Toolbar;
import com.biz.app.widget.WebView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;

/**
 * 显示一个网页（extra url），标题用 extra title，没有时用网页自己的标题；页面里的链接在本页打开
 */
public class WebDisplayActivity extends BaseAppActivity {

    Toolbar mToolbar;

    String title;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webview);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setRealTitle(this, title);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebDisplayViewClient(this));
        mWebView.setWebChromeClient(new WebDisplayChromeClient(this));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when there is no page
        // left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
