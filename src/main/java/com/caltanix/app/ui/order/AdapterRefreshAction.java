/*
 * Forwards each emitted value, together with the stored adapter, to the adapter class's static
 * handleRefresh.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterRefreshAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterRefreshAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterRefreshAction( adapter);
  }

  @Override
  public void call(Object value) {
    // The value must be a Boolean; any other type throws ClassCastException.
    BaseOrderRecyclerViewAdapter.handleRefresh( adapter, (Boolean) value);
  }
}
