/*
 * Observer whose onNext passes each Boolean value to the fragment's onDataLoaded; only onNext is
 * overridden here.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.ObserverAdapter;

final class OrderBaseResponseObserver implements ObserverAdapter {

  private final OrderBaseFragment fragment;

  private OrderBaseResponseObserver(OrderBaseFragment fragment) {
    this.fragment = fragment;
  }

    public static ObserverAdapter create(OrderBaseFragment fragment) {
    return new OrderBaseResponseObserver( fragment);
  }

  @Override
  public void onNext(Object value) {
    // A value of another type throws ClassCastException at this cast.
    fragment.onDataLoaded( (Boolean) value);
  }
}
