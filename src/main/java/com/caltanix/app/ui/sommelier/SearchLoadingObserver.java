/*
 * Observer that relays each Boolean emission to SommelierSearchFragment.onLoadFinished.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.model.ObserverAdapter;

final class SearchLoadingObserver implements ObserverAdapter {
  private final SommelierSearchFragment fragment;

  private SearchLoadingObserver(SommelierSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static ObserverAdapter create(SommelierSearchFragment fragment) {
    return new SearchLoadingObserver(fragment);
  }

  @Override
  public void onNext(Object o) {
    // Casting to Boolean means that an emission of any other type throws ClassCastException here.
    fragment.onLoadFinished((Boolean) o);
  }
}
