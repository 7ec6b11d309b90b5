/*
 * Click listener tied to one OrderDetailActivity through the static create factory. Each click
 * forwards the clicked view to the activity's dismissDeleteOrderDialog, which closes the delete
 * confirmation.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailDismissDeleteClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailDismissDeleteClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailDismissDeleteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dismissDeleteOrderDialog(view);
    }
}
