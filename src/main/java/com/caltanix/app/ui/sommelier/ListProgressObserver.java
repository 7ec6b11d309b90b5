/*
 * Observer that passes each Boolean emission to SommelierListActivity's static onNextPageLoaded
 * for the captured activity.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.ObserverAdapter;

final class ListProgressObserver implements ObserverAdapter {
  private final SommelierListActivity activity;

  private ListProgressObserver(SommelierListActivity activity) {
    this.activity = activity;
  }

  public static ObserverAdapter create(SommelierListActivity activity) {
    return new ListProgressObserver(activity);
  }

  @Override
  public void onNext(Object o) {
    // Casting to Boolean means that an emission of any other type throws ClassCastException here.
    SommelierListActivity.onNextPageLoaded(activity, (Boolean) o);
  }
}
