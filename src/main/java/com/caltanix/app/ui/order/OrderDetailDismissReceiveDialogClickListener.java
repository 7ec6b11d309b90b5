/*
 * Click listener bound to one OrderDetailActivity, built only through create. Each click passes
 * the clicked view to the activity's dismissConfirmReceiveDialog, which closes the confirm-receipt
 * dialog without confirming.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailDismissReceiveDialogClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailDismissReceiveDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailDismissReceiveDialogClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dismissConfirmReceiveDialog(view);
    }
}
