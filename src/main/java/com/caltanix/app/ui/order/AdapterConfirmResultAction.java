/*
 * Passes each value an RxJava stream emits to the adapter's confirm-result handler, keeping one
 * adapter reference set at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterConfirmResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterConfirmResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterConfirmResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // Throws ClassCastException here if the stream emits a value that is not a Boolean.
    adapter.handleConfirmResult( (Boolean) value);
  }
}
