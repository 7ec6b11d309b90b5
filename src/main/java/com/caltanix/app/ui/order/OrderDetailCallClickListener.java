package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailCallClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailCallClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailCallClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dismissDeleteOrderDialog(view);
    }
}
