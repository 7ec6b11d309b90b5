/*
 * Click listener for the after-sale entry on the sommelier card: each click passes the clicked
 * view to the detail activity's openAfterSaleWithSommelier, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * 侍酒师卡片的“申请售后”
 */
final class AfterSaleClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private AfterSaleClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new AfterSaleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAfterSaleWithSommelier(view);
    }
}
