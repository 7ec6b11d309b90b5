/*
 * Click listener bound to one OrderDetailActivity, built only through create. Each click hands the
 * clicked view to the activity's openRefundActivity, so the refund handling lives in the activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailApplyRefundClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailApplyRefundClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailApplyRefundClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openRefundActivity(view);
    }
}
