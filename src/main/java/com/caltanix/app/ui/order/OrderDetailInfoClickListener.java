package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailInfoClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailInfoClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailInfoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteOrderConfirm(view);
    }
}
