/*
 * A debounced Butter Knife click listener, created with FragmentUser's view binder, that forwards
 * every click it lets through to FragmentUser.onClick.
 */
package com.caltanix.app.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBinderClickListener extends DebouncingOnClickListener {
  final FragmentUser$$ViewBinder binder;
  final FragmentUser user;

  UserBinderClickListener(FragmentUser$$ViewBinder binder, FragmentUser user) {
    this.binder = binder;
    this.user = user;
  }

  @Override
  public void doClick(View view) {
    user.onClick(view);
  }
}
