/*
 * Click listener tied to one OrderDetailActivity, built only via the static create factory. Each
 * click passes the clicked view to the activity's requestConfirmReceive, which holds the
 * confirm-receipt handling.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailConfirmReceiveClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailConfirmReceiveClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailConfirmReceiveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.requestConfirmReceive(view);
    }
}
