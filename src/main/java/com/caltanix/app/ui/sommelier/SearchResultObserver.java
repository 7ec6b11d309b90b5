/*
 * Observer that relays each Boolean emission to SommelierSearchFragment.updateLoadCount.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.ObserverAdapter;

final class SearchResultObserver implements ObserverAdapter {
  private final SommelierSearchFragment fragment;

  private SearchResultObserver(SommelierSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static ObserverAdapter create(SommelierSearchFragment fragment) {
    return new SearchResultObserver(fragment);
  }

  @Override
  public void onNext(Object o) {
    // Casting to Boolean means that an emission of any other type throws ClassCastException here.
    fragment.updateLoadCount((Boolean) o);
  }
}
