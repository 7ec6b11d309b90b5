/*
 * Click listener that forwards each click to a BaseOrderRecyclerViewAdapter, together with the id
 * fixed when the listener was created.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderAdapterClickListener implements View.OnClickListener {
  private final BaseOrderRecyclerViewAdapter adapter;

  private final long id;

  private OrderAdapterClickListener(BaseOrderRecyclerViewAdapter adapter, long id) {
    this.adapter = adapter;
    this.id = id;
  }

  public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter, long id) {
    return new OrderAdapterClickListener(adapter, id);
  }

  @Override
  public void onClick(View p1) {
    // Adapter, id and clicked view go to the adapter's static access$4900 in that order.
    BaseOrderRecyclerViewAdapter.access$4900(adapter, id, p1);
  }
}
