/*
 * Click listener that pairs an adapter with one order detail and, on each click, passes both with
 * the view to the adapter class's static handleInfoClick.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class AdapterInfoClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;
  /**
   * No position is captured, unlike the indexed listeners in this package.
   */
  private final OrderDetailInfo info;

  private AdapterInfoClickAction(BaseOrderRecyclerViewAdapter adapter, OrderDetailInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

    public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter, OrderDetailInfo info) {
    return new AdapterInfoClickAction( adapter,info);
  }

  @Override
  public void onClick(View view) {
    BaseOrderRecyclerViewAdapter.handleInfoClick( adapter,info,view);
  }

}
