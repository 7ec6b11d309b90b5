/*
 * Click listener holding one OrderDetailActivity, made via the static create factory. Every click
 * forwards the clicked view to the activity's openReviewActivity, where the review screen is
 * opened.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailOpenReviewClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailOpenReviewClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailOpenReviewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openReviewActivity(view);
    }
}
