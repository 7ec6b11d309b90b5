/*
 * Click listener that binds an adapter, a position and an order detail at creation and forwards
 * them with the clicked view to the adapter class's static handleIndexInfoClick.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class AdapterIndexInfoClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;
  /**
   * Like info, this value is final, so later adapter changes never refresh it.
   */
  private final int position;
  private final OrderDetailInfo info;

  private AdapterIndexInfoClickAction(BaseOrderRecyclerViewAdapter adapter, int position, OrderDetailInfo info) {
    this.adapter = adapter;
    this.position = position;
    this.info = info;
  }

  public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter, int position, OrderDetailInfo info) {
    return new AdapterIndexInfoClickAction( adapter,position,info);
  }

  @Override
  public void onClick(View view) {
    BaseOrderRecyclerViewAdapter.handleIndexInfoClick( adapter,position,info,view);
  }
}
