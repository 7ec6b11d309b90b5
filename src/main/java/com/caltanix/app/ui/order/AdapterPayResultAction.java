/*
 * Relays each value an RxJava stream emits to the adapter's pay-result handler, using the adapter
 * given at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterPayResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterPayResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterPayResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // Input of another type throws ClassCastException.
    adapter.handlePayResult( (Boolean) value);
  }
}
