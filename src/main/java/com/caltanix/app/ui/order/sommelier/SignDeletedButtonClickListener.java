/*
 * Click listener for the delete order button: each click passes the view to the detail activity's
 * showDeleteDialog, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * “删除订单”按钮
 */
final class SignDeletedButtonClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private SignDeletedButtonClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new SignDeletedButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog(view);
    }
}
