package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailSeventhClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailSeventhClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailSeventhClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.requestConfirmReceive(view);
    }
}
