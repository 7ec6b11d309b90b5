package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action1;

final class OrderDetailFlagAction1 implements Action1 {

    private final SommelierOrderDetailActivity activity;

    private OrderDetailFlagAction1(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SommelierOrderDetailActivity activity) {
        return new OrderDetailFlagAction1(activity);
    }

    @Override
    public void call(Object o) {
        SommelierOrderDetailActivity.access$5800(activity, (Boolean) o);
    }
}
