/*
 * Click listener bound to one OrderDetailActivity through create. Each click forwards the view to
 * the activity's onDeleteOrderConfirm, so the confirm button of the delete dialog runs the
 * activity's delete handling.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailConfirmDeleteClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailConfirmDeleteClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailConfirmDeleteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteOrderConfirm(view);
    }
}
