package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailOctonaryClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailOctonaryClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailOctonaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$9000(activity, view);
    }
}
