/*
 * Routes a view click to the activity's closeConfirmDialog method with the clicked view; the
 * target activity is fixed when create builds the listener.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailCloseDialogClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailCloseDialogClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way to obtain an instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailCloseDialogClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.closeConfirmDialog(view);
    }
}
