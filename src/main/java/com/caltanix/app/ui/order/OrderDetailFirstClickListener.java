package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailFirstClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailFirstClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmReceiveDialog(view);
    }
}
