package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailSecondClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailSecondClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAfterSalesActivity(view);
    }
}
