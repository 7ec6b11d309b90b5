/*
 * Tracks whether each page load succeeds through the fragment's shared loadFailed flag and shows
 * either the web view or the empty view when loading ends. Every link navigation is diverted to
 * WebViewActivity instead of loading in place.
 */
package com.caltanix.app.ui.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.caltanix.app.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class ServiceWebViewClient extends WebViewClient {
  final FragmentService fragment;

  ServiceWebViewClient(FragmentService fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A load counts as failed when onReceivedError fired after the most recent onPageStarted.
    if (fragment.loadFailed) {
      fragment.mEmptyView.setVisibility(View.VISIBLE);
      fragment.mWebView.setVisibility(View.GONE);
    } else {
      fragment.mEmptyView.setVisibility(View.GONE);
      fragment.mWebView.setVisibility(View.VISIBLE);
    }
    // Stops the spinner on every finish, whether the load succeeded or failed.
    fragment.mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Clears any earlier failure so that a successful reload shows the web view again.
    fragment.loadFailed = false;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    fragment.loadFailed = true;
    // The spinner is stopped here as well, because a failed load might not reach onPageFinished.
    fragment.mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    System.out.println("shouldOverrideUrlLoading url=" + url);
    Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
    intent.setData(Uri.parse(url));
    fragment.startActivity(intent);
    // Returning true cancels the navigation in this web view, so the service page stays put while
    // the link opens in the new activity.
    return true;
  }
}
