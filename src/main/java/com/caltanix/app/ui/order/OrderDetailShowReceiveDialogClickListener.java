/*
 * Click listener bound to one OrderDetailActivity through create. Each click passes the clicked
 * view to the activity's showConfirmReceiveDialog, so the dialog is built and shown by the
 * activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailShowReceiveDialogClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailShowReceiveDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailShowReceiveDialogClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmReceiveDialog(view);
    }
}
