package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailSecondaryClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailSecondaryClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$8300(activity, view);
    }
}
