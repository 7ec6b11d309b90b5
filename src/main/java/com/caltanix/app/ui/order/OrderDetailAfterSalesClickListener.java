/*
 * Click listener holding one OrderDetailActivity, built only through the static create factory.
 * Each click forwards the clicked view to the activity's openAfterSalesActivity, so the handling
 * itself stays in the activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailAfterSalesClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailAfterSalesClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailAfterSalesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAfterSalesActivity(view);
    }
}
