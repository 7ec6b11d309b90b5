/*
 * Click listener for the break-off service button: each click passes the view to the detail
 * activity's submitCancelOrder, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * “中断服务”按钮
 */
final class BreakOffButtonClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private BreakOffButtonClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new BreakOffButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.submitCancelOrder(view);
    }
}
