package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailQuaternaryClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailQuaternaryClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailQuaternaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$8600(activity, view);
    }
}
