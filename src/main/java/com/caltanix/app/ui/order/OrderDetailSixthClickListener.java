package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailSixthClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailSixthClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailSixthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dismissConfirmReceiveDialog(view);
    }
}
