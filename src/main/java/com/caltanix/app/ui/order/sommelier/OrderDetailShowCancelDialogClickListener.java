/*
 * Routes a view click to the activity's showConfirmCancelDialog method, passing the clicked view;
 * the target activity is fixed when create builds the listener.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailShowCancelDialogClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailShowCancelDialogClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way other classes can obtain an
     * instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailShowCancelDialogClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmCancelDialog(view);
    }
}
