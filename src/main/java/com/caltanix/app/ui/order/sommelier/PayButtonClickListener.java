/*
 * Click listener for the pay button: each click passes the view to the detail activity's
 * openPayPage, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * “去付款”按钮
 */
final class PayButtonClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private PayButtonClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new PayButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openPayPage(view);
    }
}
