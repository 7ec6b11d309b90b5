package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailThirdClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailThirdClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openRefundActivity(view);
    }
}
