/*
 * Turns a view click into a call to the static SommelierOrderDetailActivity.access$9000, passing
 * the activity captured by create and the clicked view.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailReviewClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailReviewClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way other classes get an instance.
     */
    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailReviewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$9000(activity, view);
    }
}
