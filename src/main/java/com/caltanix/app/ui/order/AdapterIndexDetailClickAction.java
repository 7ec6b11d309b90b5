/*
 * Click listener that captures an adapter, a position and an order detail when created, then hands
 * all three plus the clicked view to the adapter class's static handleIndexDetailClick.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class AdapterIndexDetailClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;
  /**
   * Captured once at creation; later changes to the adapter's items do not update it.
   */
  private final int position;
  private final OrderDetailInfo info;

  private AdapterIndexDetailClickAction(BaseOrderRecyclerViewAdapter adapter, int position, OrderDetailInfo info) {
    this.adapter = adapter;
    this.position = position;
    this.info = info;
  }

  public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter, int position, OrderDetailInfo info) {
    return new AdapterIndexDetailClickAction( adapter,position,info);
  }

  @Override
  public void onClick(View view) {
    BaseOrderRecyclerViewAdapter.handleIndexDetailClick( adapter,position,info,view);
  }
}
