/*
 * Debounced click handler for the list screen's search view; the ButterKnife base class drops
 * rapid repeat clicks before doClick runs.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListSearchClickListener extends DebouncingOnClickListener {
  final SommelierListActivity$$ViewBinder binder;
  final SommelierListActivity activity;

  ListSearchClickListener(SommelierListActivity$$ViewBinder binder, SommelierListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Shares the activity's single onClick with the back and filter listeners.
    activity.onClick(view);
  }
}
