/*
 * Routes a view click to the activity's dismissDeleteDialog method, passing the clicked view; the
 * target activity is fixed when create builds the listener.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailDismissDeleteClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailDismissDeleteClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way other classes can obtain an
     * instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailDismissDeleteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dismissDeleteDialog(view);
    }
}
