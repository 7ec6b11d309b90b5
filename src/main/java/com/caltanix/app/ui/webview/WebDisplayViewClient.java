/*
 * A WebViewClient that keeps every link navigation inside the same WebView by loading the URL
 * itself and returning true to stop default handling.
 */
package com.caltanix.app.ui.webview;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebDisplayViewClient extends WebViewClient {
  final WebDisplayActivity activity;

  WebDisplayViewClient(WebDisplayActivity webDisplayActivity) {
    this.activity = webDisplayActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    webView.loadUrl(url);
    return true;
  }
}
