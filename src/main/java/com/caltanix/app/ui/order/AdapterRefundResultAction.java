/*
 * Hands each value an RxJava stream emits to the adapter's refund-result handler, via the adapter
 * captured at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterRefundResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterRefundResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterRefundResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException at this cast.
    adapter.handleRefundResult( (Boolean) value);
  }
}
