/*
 * Hands each value an RxJava stream emits to the adapter's remind-result handler through the
 * adapter reference set at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterRemindResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterRemindResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterRemindResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException.
    adapter.handleRemindResult( (Boolean) value);
  }
}
