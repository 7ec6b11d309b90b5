package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailFifthClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailFifthClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailFifthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onChatButtonClick(view);
    }
}
