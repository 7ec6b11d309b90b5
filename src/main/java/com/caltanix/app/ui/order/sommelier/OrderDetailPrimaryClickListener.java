package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailPrimaryClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailPrimaryClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailPrimaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$8200(activity, view);
    }
}
