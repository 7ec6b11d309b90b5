/*
 * On a pull-to-refresh, reloads the URL built from the same two string resources as the initial
 * load; ServiceWebViewClient stops the spinner when the page finishes or fails.
 */
package com.caltanix.app.ui.service;

import android.support.v4.widget.SwipeRefreshLayout;

import com.caltanix.app.R;

class ServiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final FragmentService service;

  ServiceRefreshListener(FragmentService service) {
    this.service = service;
  }

  @Override
  public void onRefresh() {
    service.mWebView.loadUrl(service.getString(R.string.api_init_master_head) + service.getString(R.string.api_service));
  }
}
