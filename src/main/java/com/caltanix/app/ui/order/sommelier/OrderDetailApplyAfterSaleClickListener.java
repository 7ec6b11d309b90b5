/*
 * Turns a view click into a call to the static SommelierOrderDetailActivity.access$8200, passing
 * the activity captured by create and the clicked view unchanged.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailApplyAfterSaleClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailApplyAfterSaleClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way other classes get an instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailApplyAfterSaleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$8200(activity, view);
    }
}
