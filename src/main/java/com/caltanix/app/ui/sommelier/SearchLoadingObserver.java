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
    SommelierSearchFragment.access$4400(fragment, (Boolean) o);
  }
}
