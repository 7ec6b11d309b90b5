/*
 * Click listener for one sommelier order row: it keeps the adapter and the OrderDetailInfo it was
 * created with, and each click calls the adapter's openDetail with that order and the clicked
 * view.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class SommelierOrderItemClickListener implements View.OnClickListener {

    private final SommelierOrderListAdapter adapter;
    private final OrderDetailInfo info;

    private SommelierOrderItemClickListener(SommelierOrderListAdapter adapter, OrderDetailInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static View.OnClickListener create(SommelierOrderListAdapter adapter, OrderDetailInfo info) {
        return new SommelierOrderItemClickListener(adapter, info);
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(info, view);
    }
}
