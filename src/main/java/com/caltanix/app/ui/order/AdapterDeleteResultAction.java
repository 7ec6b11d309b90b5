/*
 * Passes each value an RxJava stream emits to the adapter's delete-result handler; the adapter is
 * fixed at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterDeleteResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterDeleteResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterDeleteResultAction( adapter);
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException at this cast.
    adapter.handleDeleteResult( (Boolean) value);
  }
}
