/*
 * Routes a view click to the activity's confirmDeleteOrder method, passing the clicked view; the
 * target activity is fixed when create builds the listener.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailConfirmDeleteClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailConfirmDeleteClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way other classes can obtain an
     * instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailConfirmDeleteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.confirmDeleteOrder(view);
    }
}
