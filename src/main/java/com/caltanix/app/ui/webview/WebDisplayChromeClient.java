/*
 * A com.tencent.smtt chrome client for WebDisplayActivity that writes the page's title into the
 * toolbar. While the activity's title field is null or empty, every title update the page reports
 * replaces the toolbar text.
 */
package com.caltanix.app.ui.webview;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebDisplayChromeClient extends WebChromeClient {
  final WebDisplayActivity activity;

  WebDisplayChromeClient(WebDisplayActivity webDisplayActivity) {
    this.activity = webDisplayActivity;
  }

  @Override
  public void onReceivedTitle(WebView webView, String title) {
    super.onReceivedTitle(webView, title);
    // Only use the page title when no fixed title was given
    if (TextUtils.isEmpty(this.activity.title)) {
      ((WebDisplayActivity) this.activity).mToolbar.setRealTitle(this.activity, title);
    }
  }
}
