package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderAdapterUpdateAction implements Action1 {
  private final BaseOrderRecyclerViewAdapter adapter;

  private OrderAdapterUpdateAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new OrderAdapterUpdateAction(adapter);
  }

  @Override public void call(Object p1) {
    adapter.handleBanquetDeleteResult((Boolean) p1);
  }
}
