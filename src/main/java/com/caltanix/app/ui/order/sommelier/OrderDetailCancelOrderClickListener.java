/*
 * Routes a view click to the activity's requestCancelOrder method with the clicked view; the
 * target activity is fixed when create builds the listener.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailCancelOrderClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailCancelOrderClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way to obtain an instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailCancelOrderClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.requestCancelOrder(view);
    }
}
