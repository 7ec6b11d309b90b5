/*
 * Butter Knife binder for FragmentService: it looks up six views by id in the inflated layout,
 * casts them to the field types, and assigns them to the fragment's package-visible fields; unbind
 * later sets those same six fields to null.
 */
package com.caltanix.app.ui.service;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.app.widget.ScrollSwipeRefreshLayout;
import com.biz.app.widget.Toolbar;
import com.biz.app.widget.WebView;
import com.caltanix.app.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentService$$ViewBinder<T extends FragmentService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // The empty view is stored as a plain View, so no cast is needed.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (ScrollSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.online_service_wrapper, "field 'onlineServiceWrapper'");
    target.onlineServiceWrapper = (LinearLayout) finder.castView(view, R.id.online_service_wrapper, "field 'onlineServiceWrapper'");
    view = finder.findRequiredView(source, R.id.phone_wrapper, "field 'phoneWrapper'");
    target.phoneWrapper = (LinearLayout) finder.castView(view, R.id.phone_wrapper, "field 'phoneWrapper'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView, so after that call the fragment holds no
   * references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mWebView = null;
    target.mEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.onlineServiceWrapper = null;
    target.phoneWrapper = null;
  }
}
