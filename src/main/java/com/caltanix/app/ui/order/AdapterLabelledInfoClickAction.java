/*
 * Click listener that captures a position, a label string and an order detail, then calls the
 * adapter's instance method onLabelledInfoClick with them and the clicked view.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class AdapterLabelledInfoClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;
  private final int position;
  private final String label;
  private final OrderDetailInfo info;

  private AdapterLabelledInfoClickAction(BaseOrderRecyclerViewAdapter adapter, int position, String label, OrderDetailInfo info) {
    this.adapter = adapter;
    this.position = position;
    this.label = label;
    this.info = info;
  }

  public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter, int position, String label, OrderDetailInfo info) {
    return new AdapterLabelledInfoClickAction( adapter,position,label,info);
  }

  @Override
  public void onClick(View view) {
    // Calls an instance method, unlike the static handlers the other adapter click listeners use.
    adapter.onLabelledInfoClick( position,label,info,view);
  }
}
