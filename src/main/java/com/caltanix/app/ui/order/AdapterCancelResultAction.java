/*
 * Relays each value from an RxJava stream to the adapter's cancel-result handler, holding only the
 * adapter reference.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterCancelResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterCancelResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterCancelResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // A value of any type other than Boolean makes this cast throw ClassCastException.
    adapter.handleCancelResult( (Boolean) value);
  }
}
