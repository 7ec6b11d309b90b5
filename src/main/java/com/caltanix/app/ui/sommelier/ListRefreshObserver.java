/*
 * Observer that passes each Boolean emission to SommelierListActivity's static onFirstPageLoaded
 * for the captured activity.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.ObserverAdapter;

final class ListRefreshObserver implements ObserverAdapter {
  private final SommelierListActivity activity;

  private ListRefreshObserver(SommelierListActivity activity) {
    this.activity = activity;
  }

  public static ObserverAdapter create(SommelierListActivity activity) {
    return new ListRefreshObserver(activity);
  }

  @Override
  public void onNext(Object o) {
    // Casting to Boolean means that an emission of any other type throws ClassCastException here.
    SommelierListActivity.onFirstPageLoaded(activity, (Boolean) o);
  }
}
