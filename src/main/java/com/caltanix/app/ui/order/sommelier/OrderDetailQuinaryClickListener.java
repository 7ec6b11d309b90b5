package com.caltanix.app.ui.order.sommelier;

import android.view.View;

final class OrderDetailQuinaryClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailQuinaryClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new OrderDetailQuinaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SommelierOrderDetailActivity.access$8700(activity, view);
    }
}
