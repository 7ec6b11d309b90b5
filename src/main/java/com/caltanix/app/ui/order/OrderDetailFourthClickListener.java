package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailFourthClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailFourthClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailFourthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openReviewActivity(view);
    }
}
